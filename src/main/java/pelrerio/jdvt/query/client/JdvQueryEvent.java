package pelrerio.jdvt.query.client;

/**
 * A <b>JdvQueryEvent</b> forrása a találatait betöltő modell.
 */
public class JdvQueryEvent extends java.util.EventObject
{
   public JdvQueryEvent(Object source)
   {
      super(source);
   }
}
