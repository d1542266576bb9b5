package pelrerio.jdvt.gui;

/**
 * A <b>JdvScrollPane</b> a képernyők görgethető panel osztálya.
 */
public class JdvScrollPane extends javax.swing.JScrollPane
{
}
