package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.query.client.JdvQueryClient;

/**
 * A <b>TanuvedettSzemelyBfClient</b> a tanúvédett személyek adatait kezeli.
 */
public class TanuvedettSzemelyBfClient
{
   private JdvQueryClient queryClient = new JdvQueryClient();

   public boolean isTanuvedett(String taj) throws Exception
   {
      return !this.queryClient.query("select 1 from taj_szemelyek where taj_szam = ? and tanuvedett = ?", 1, 1, taj, "I").isEmpty();
   }

   /**
    * A <code>megkereses()</code> metódus rögzíti a TAJ számra a tanúvédelmi szolgálat megkeresését.
    */
   public void megkereses(String taj) throws Exception
   {
      this.queryClient.update("insert into taj_tanuved_megkeresesek (taj_szam, megkereses_ido) values (?, current_timestamp)", taj);
   }
}
