package pelrerio.jdvt.gui;

/**
 * A <b>JdvButton</b> a képernyők nyomógomb osztálya.
 */
public class JdvButton extends javax.swing.JButton
{
}
