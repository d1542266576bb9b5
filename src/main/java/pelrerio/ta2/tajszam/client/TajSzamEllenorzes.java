package pelrerio.ta2.tajszam.client;

import java.awt.Component;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;

/**
 * A <b>TajSzamEllenorzes</b> a TAJ szám formai ellenőrzését végzi.
 */
public class TajSzamEllenorzes
{
   /**
    * A <code>tajSzamRendben()</code> metódus ellenőrzi, hogy a mező érvényes TAJ számot
    * tartalmaz-e: 9 számjegyet, melyek közül az első nyolc 3, 7, 3, 7... súlyú összegének
    * 10-es maradéka a kilencedik. Hiba esetén üzenetet ad és a mezőbe teszi a fókuszt.
    *
    * @param kotelezo ha igaz, az üres mező hiba.
    */
   public boolean tajSzamRendben(Component parent, JdvTextField field, boolean kotelezo)
   {
      String taj = field.getText();
      String hiba = null;

      if (taj.isEmpty())
         hiba = kotelezo ? "A TAJ szám megadása kötelező!" : null;
      else
      if (!taj.matches("[0-9]{9}"))
         hiba = "A TAJ számnak 9 számjegyből kell állnia!";
      else
      {
         int osszeg = 0;
         for (int i = 0; i < 8; i++)
            osszeg += (taj.charAt(i) - '0') * (i % 2 == 0 ? 3 : 7);
         if (osszeg % 10 != taj.charAt(8) - '0')
            hiba = "A TAJ szám ellenőrző számjegye hibás!";
      }

      if (hiba == null)
         return true;
      JdvMessage.errorMsg(parent, hiba);
      field.requestFocus();
      return false;
   }
}
