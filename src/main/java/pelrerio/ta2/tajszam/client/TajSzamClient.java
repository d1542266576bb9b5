package pelrerio.ta2.tajszam.client;

import java.util.List;
import java.util.Map;
import pelrerio.jdvt.query.client.JdvQueryClient;

/**
 * A <b>TajSzamClient</b> a TAJ számhoz tartozó személy adatait kérdezi le.
 */
public class TajSzamClient
{
   /**
    * A <code>getNev()</code> metódus a személy nevét adja, <code>null</code>-t, ha a TAJ szám nincs nyilvántartva.
    */
   public String getNev(String taj) throws Exception
   {
      List<Map<String, Object>> sorok = new JdvQueryClient().query("select nev from taj_szemelyek where taj_szam = ?", 1, 1, taj);
      return sorok.isEmpty() ? null : (String)sorok.get(0).get("NEV");
   }
}
