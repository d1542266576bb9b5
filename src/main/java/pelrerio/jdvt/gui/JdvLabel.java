package pelrerio.jdvt.gui;

/**
 * A <b>JdvLabel</b> a képernyők címke osztálya.
 */
public class JdvLabel extends javax.swing.JLabel
{
}
