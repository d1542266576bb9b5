package pelrerio.krt.menu.client;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A <b>KrtMenuModulFrame</b> a modulképernyők ősosztálya: Escape-re és
 * bezáráskor megszűnik, és ismeri a képernyőt, amely megnyitotta.
 */
public class KrtMenuModulFrame extends JFrame
{
   /** A létrehozás alatt álló képernyő szülője; a konstruktor átveszi. */
   private static KrtMenuModulFrame letrehozoFrame = null;
   private final KrtMenuModulFrame parentFrame = letrehozoFrame;

   public KrtMenuModulFrame()
   {
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      this.addKeyListener(new KeyAdapter()
      {
         @Override
         public void keyPressed(KeyEvent e)
         {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
               dispose();
         }
      });
   }

   /**
    * A <code>createFrame()</code> metódus a paraméter nélküli konstruktorral
    * létrehozza a megnevezett modulképernyőt, <code>parent</code> szülővel.
    */
   private static KrtMenuModulFrame createFrame(String className, KrtMenuModulFrame parent) throws Exception
   {
      letrehozoFrame = parent;
      try
      {
         return (KrtMenuModulFrame)Class.forName(className).getDeclaredConstructor().newInstance();
      }
      finally
      {
         letrehozoFrame = null;
      }
   }

   public KrtMenuModulFrame createChildFrame(String className) throws Exception
   {
      return createFrame(className, this);
   }

   public KrtMenuModulFrame getParentFrame()
   {
      return this.parentFrame;
   }

   /**
    * A <code>main()</code> metódus megnyitja az <code>args[0]</code> nevű modulképernyőt.
    */
   public static void main(String[] args)
   {
      SwingUtilities.invokeLater(() ->
      {
         try
         {
            createFrame(args[0], null).setVisible(true);
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      });
   }
}
