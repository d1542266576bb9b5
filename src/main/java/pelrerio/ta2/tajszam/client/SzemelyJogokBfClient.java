package pelrerio.ta2.tajszam.client;

import java.util.List;
import java.util.Map;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.ta2.tajszam.SzemelyJogokRec;

/**
 * A <b>SzemelyJogokBfClient</b> a személyek jogosultsági kijelzését kérdezi le és frissíti.
 */
public class SzemelyJogokBfClient
{
   private JdvQueryClient queryClient = new JdvQueryClient();

   /**
    * A <code>keresJogosult()</code> metódus a személy jogosultsági kijelzését adja,
    * <code>null</code>-t, ha nincs ilyen.
    */
   public SzemelyJogokRec keresJogosult(String taj) throws Exception
   {
      List<Map<String, Object>> sorok = this.queryClient.query(
         "select j.jogosult, j.jogosult_nev, to_char(j.frissites_ido, 'YYYY.MM.DD HH24:MI:SS') as frissites_ido, j.frissites_oka_nev,"
         + " to_char(j.valtozas_datum, 'YYYY.MM.DD') as valtozas_datum, j.dontes_oka_nev, s.soron_kivuli"
         + " from taj_szemely_jogok j left join taj_szemelyek s on s.taj_szam = j.taj_szam where j.taj_szam = ?", 1, 1, taj);
      return sorok.isEmpty() ? null : new SzemelyJogokRec(sorok.get(0));
   }

   /**
    * A <code>jogosultsagVizsgalat()</code> metódus a ma érvényes (több közül a legkésőbb
    * kezdődő) jogviszony szerint írja a személy jogosultsági kijelzését; ennek híján PIROS.
    * A változás dátuma csak akkor lesz a mai nap, ha a jelzés megváltozott.
    */
   public void jogosultsagVizsgalat(String taj) throws Exception
   {
      List<Map<String, Object>> sorok = this.queryClient.query(
         "select jogosult, jogosult_nev, dontes_oka_nev from taj_jogviszonyok where taj_szam = ? and kezdet_datum <= current_date"
         + " and (vege_datum is null or vege_datum >= current_date) order by kezdet_datum desc", 1, 1, taj);
      Object[] jog = sorok.isEmpty() ? new Object[] {"PIROS", "Nem jogosult", "Nincs érvényes jogviszony"}
         : new Object[] {sorok.get(0).get("JOGOSULT"), sorok.get(0).get("JOGOSULT_NEV"), sorok.get(0).get("DONTES_OKA_NEV")};
      String ok = "Kézi frissítés";

      if (this.queryClient.update("update taj_szemely_jogok set valtozas_datum = case when jogosult = ? then valtozas_datum else current_date end,"
         + " jogosult = ?, jogosult_nev = ?, dontes_oka_nev = ?, frissites_ido = current_timestamp, frissites_oka_nev = ? where taj_szam = ?",
         jog[0], jog[0], jog[1], jog[2], ok, taj) == 0)
         this.queryClient.update("insert into taj_szemely_jogok (jogosult, jogosult_nev, dontes_oka_nev, frissites_ido, frissites_oka_nev,"
            + " valtozas_datum, taj_szam) values (?, ?, ?, current_timestamp, ?, current_date, ?)", jog[0], jog[1], jog[2], ok, taj);
   }

   /**
    * A <code>getKovVizsgalatStatuszIdo()</code> metódus az automata lámpavizsgálat
    * állapotát és következő futásának idejét adja.
    */
   public String getKovVizsgalatStatuszIdo() throws Exception
   {
      List<Map<String, Object>> sorok = this.queryClient.query(
         "select allapot, to_char(kov_vizsgalat_ido, 'YYYY.MM.DD HH24:MI') as ido from taj_automata_vizsgalat", 1, 1);
      return sorok.isEmpty() ? "Nincs ütemezett automata lámpavizsgálat."
         : sorok.get(0).get("ALLAPOT") + ", következő vizsgálat: " + sorok.get(0).get("IDO");
   }
}
