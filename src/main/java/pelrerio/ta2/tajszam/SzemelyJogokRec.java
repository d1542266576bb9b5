/*
 * Wraps one row map returned by SzemelyJogokBfClient.keresJogosult and reads its values by
 * upper-case label, cast to String; the map itself is held, not copied.
 */
package pelrerio.ta2.tajszam;

import java.util.Map;

/**
 * A <b>SzemelyJogokRec</b> egy személy aktuális jogosultsági kijelzése,
 * a lekérdezés oszlopcímkéi szerinti szöveges értékekkel.
 */
public class SzemelyJogokRec
{
   private Map<String, Object> sor;

   public SzemelyJogokRec(Map<String, Object> sor)
   {
      this.sor = sor;
   }

   public String getJogosult()
   {
      // Dates arrive as text already formatted by to_char in the query; a label that is absent
      // from the map gives null.
      return (String)this.sor.get("JOGOSULT");
   }

   public String getJogosultNev()
   {
      return (String)this.sor.get("JOGOSULT_NEV");
   }

   public String getFrissitesIdo()
   {
      return (String)this.sor.get("FRISSITES_IDO");
   }

   public String getFrissitesOkaNev()
   {
      return (String)this.sor.get("FRISSITES_OKA_NEV");
   }

   public String getValtozasDatum()
   {
      return (String)this.sor.get("VALTOZAS_DATUM");
   }

   public String getDontesOkaNev()
   {
      return (String)this.sor.get("DONTES_OKA_NEV");
   }

   public String getSoronKivuli()
   {
      return (String)this.sor.get("SORON_KIVULI");
   }
}
