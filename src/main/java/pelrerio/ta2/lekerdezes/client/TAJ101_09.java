package pelrerio.ta2.lekerdezes.client;

/**
 * A <b>TAJ101_09</b> a tanúvédelmi szolgálat megkeresésének üzeneteit tartalmazza.
 */
public class TAJ101_09
{
   public static String[] TanuVedelemiSzolgalatInfo = {
      "A személy adatai nem kérdezhetők le, mert a tanúvédelmi szolgálat megkeresése nem történt meg!",
      "A tanúvédelmi szolgálat megkeresése elküldve."};
}
