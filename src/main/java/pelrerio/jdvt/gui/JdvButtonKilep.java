package pelrerio.jdvt.gui;

import javax.swing.SwingUtilities;

/**
 * A <b>JdvButtonKilep</b> a "Kilép" gomb: lenyomására bezárul az ablak, amelyben áll.
 */
public class JdvButtonKilep extends JdvButton
{
   public JdvButtonKilep()
   {
      this.setText("Kilép");
      this.addActionListener(e -> SwingUtilities.getWindowAncestor(this).dispose());
   }
}
