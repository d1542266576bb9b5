package pelrerio.jdvt.gui;

/**
 * A <b>JdvTable</b> a képernyők táblázat osztálya.
 */
public class JdvTable extends javax.swing.JTable
{
}
