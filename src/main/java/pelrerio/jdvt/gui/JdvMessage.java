package pelrerio.jdvt.gui;

import java.awt.Component;
import java.util.ResourceBundle;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * A <b>JdvMessage</b> a képernyők üzeneteit jeleníti meg.
 */
public final class JdvMessage
{
   private static JDialog message = null;

   private JdvMessage()
   {
   }

   /**
    * A <code>showMessage()</code> metódus nem modális értesítést mutat, amíg
    * a <code>clearMessage()</code> el nem tünteti.
    */
   public static void showMessage(Component parent, String text)
   {
      clearMessage();
      message = new JDialog(JOptionPane.getFrameForComponent(parent), "Üzenet");
      message.add(new JLabel(text));
      message.pack();
      message.setLocationRelativeTo(parent);
      message.setVisible(true);
   }

   public static void clearMessage()
   {
      if (message != null)
         message.dispose();
      message = null;
   }

   public static void errorMsg(Component parent, String text)
   {
      JOptionPane.showMessageDialog(parent, text, "Hiba", JOptionPane.ERROR_MESSAGE);
   }

   /**
    * Az <code>errorMsg()</code> metódus az üzenetkatalógus adott kódú szövegét
    * mutatja hibaüzenetként.
    */
   public static void errorMsg(Component parent, int code)
   {
      errorMsg(parent, ResourceBundle.getBundle("pelrerio.jdvt.gui.JdvUzenetek").getString(String.valueOf(code)));
   }

   public static void infoMsg(Component parent, String text)
   {
      JOptionPane.showMessageDialog(parent, text, "Információ", JOptionPane.INFORMATION_MESSAGE);
   }
}
