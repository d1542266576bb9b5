package pelrerio.jdvt.gui;

/**
 * A <b>JdvConstField</b> csak olvasható mező, értékek megjelenítésére.
 */
public class JdvConstField extends javax.swing.JTextField
{
   public JdvConstField()
   {
      this.setEditable(false);
   }
}
