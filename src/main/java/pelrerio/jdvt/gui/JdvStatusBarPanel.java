package pelrerio.jdvt.gui;

import java.awt.BorderLayout;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

/**
 * A <b>JdvStatusBarPanel</b> a képernyő státuszsora: a képernyő nevét és
 * a regisztrált táblázat sorainak számát mutatja.
 */
public class JdvStatusBarPanel extends JdvPanel
{
   private JLabel frameLabel = new JLabel();
   private JLabel sorokLabel = new JLabel();

   public JdvStatusBarPanel()
   {
      this.setLayout(new BorderLayout());
      this.add(this.frameLabel, BorderLayout.WEST);
      this.add(this.sorokLabel, BorderLayout.EAST);
   }

   public void setFrame(String frame)
   {
      this.frameLabel.setText(frame);
   }

   /**
    * A <code>registerJTable()</code> metódus a táblázat sorainak számát
    * mutatja, és a sorok változásakor frissíti.
    */
   public void registerJTable(JTable table)
   {
      TableModelListener l = e -> this.sorokLabel.setText(table.getRowCount() + " sor");
      table.getModel().addTableModelListener(l);
      l.tableChanged(null);
   }
}
