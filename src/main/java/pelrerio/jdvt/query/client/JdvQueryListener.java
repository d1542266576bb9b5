package pelrerio.jdvt.query.client;

/**
 * A <b>JdvQueryListener</b> értesül, ha egy <code>JdvQueryTableModel</code> betöltötte a találatait.
 */
public interface JdvQueryListener extends java.util.EventListener
{
   void hitsLoaded(JdvQueryEvent e);
}
