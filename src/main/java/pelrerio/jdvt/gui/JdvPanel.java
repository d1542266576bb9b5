package pelrerio.jdvt.gui;

/**
 * A <b>JdvPanel</b> a képernyők panel osztálya.
 */
public class JdvPanel extends javax.swing.JPanel
{
}
