package pelrerio.ta2.lekerdezes;

/**
 * A <b>TanuvedSzolgalatInterface</b> a tanúvédelmi szolgálat megkeresését kérő képernyő felülete.
 */
public interface TanuvedSzolgalatInterface
{
   /** A megkeresés eredménye: 1, ha elment a megkeresés, 0, ha nem. */
   void set101091Result(int res);

   String getTajszam();
}
