/*
 * Starts the TAJ221 screen the way KrtMenuModulFrame.main does and drives it against an in-memory
 * H2 database in Oracle mode, built from schema.sql. Each test starts from the same seeded tables
 * and a freshly opened screen. Private fields are read by reflection, and clicks and text changes
 * run on the event thread. Any option-pane dialog that a click raises is read and closed so its
 * text can be asserted.
 */
package pelrerio.ta2.tajszam.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import pelrerio.jdvt.query.client.JdvConnection;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;

/**
 * A <b>TAJ221Test</b> a TAJ221 képernyőt a <code>KrtMenuModulFrame.main()</code> módján
 * nyitja meg, és memóriabeli H2 adatbázison használja.
 */
public class TAJ221Test
{
   /**
    * A hung event thread, such as a modal dialog that is never closed, fails the test after 60 s
    * instead of blocking the whole run.
    */
   @Rule
   public Timeout timeout = Timeout.seconds(60);
   private Window frame;

   @BeforeClass
   public static void adatbazis()
   {
      // JdvConnection reads system properties ahead of jdbc.properties, so every connection goes
      // to this database. DB_CLOSE_DELAY=-1 keeps the database alive between the short-lived
      // connections each query opens, and INIT runs the schema script whenever a connection is
      // opened.
      System.setProperty("jdbc.url", "jdbc:h2:mem:teszt;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
   }

   @Before
   public void megnyit() throws Exception
   {
      // The seeded TAJ numbers pass the check digit: for 123456788, 1*3 + 2*7 + 3*3 + 4*7 + 5*3 +
      // 6*7 + 7*3 + 8*7 = 188, and 188 % 10 = 8. In this seed only 111111110 carries the flag 'I'
      // that isTanuvedett looks for.
      sql("delete from taj_szemelyek", "delete from taj_jogviszonyok", "delete from taj_szemely_jogok", "delete from taj_automata_vizsgalat",
         "delete from taj_tanuved_megkeresesek", "delete from taj_bsj_eujar_eloirt_tajok",
         "insert into taj_szemelyek values ('123456788', 'Kiss Anna', 'Igen', 'N'), ('111111110', 'Tanú Tamás', 'Nem', 'I')",
         "insert into taj_automata_vizsgalat values ('Aktív', timestamp '2026-12-18 02:00:00')",
         "insert into taj_szemely_jogok values ('123456788', 'KEK', 'Kék', timestamp '2026-12-01 10:00:00', 'Automata', date '2026-11-01', 'Nyugdíjas')",
         "insert into taj_bsj_eujar_eloirt_tajok (id, taj_szam, eloiras_oka, megszunes_oka, szun_lezaras_datum)"
         + " values (1, '123456788', 'JM', 'U', date '2026-12-05')");
      this.frame = this.nyit();
   }

   @After
   public void bezar() throws Exception
   {
      // Also closes dialogs and child screens a test left open; ablak skips windows that are no
      // longer showing.
      SwingUtilities.invokeAndWait(() ->
      {
         for (Window w : Window.getWindows())
            w.dispose();
      });
   }

   private Window nyit() throws Exception
   {
      // main only queues the frame's creation on the event thread, so the test has to wait for the
      // window to appear.
      KrtMenuModulFrame.main(new String[] {"pelrerio.ta2.tajszam.client.TAJ221"});
      return ablak("TAJ221");
   }

   private static Window ablak(String nev) throws Exception
   {
      // Polls every 100 ms for up to about 10 s, matching the window name set with setName.
      for (int i = 0; i < 100; i++, Thread.sleep(100))
         for (Window w : Window.getWindows())
            if (w.isShowing() && nev.equals(w.getName()))
               return w;
      throw new AssertionError(nev);
   }

   private static void sql(String... utasitasok) throws Exception
   {
      try (Connection c = JdvConnection.getConnection(); Statement s = c.createStatement())
      {
         for (String u : utasitasok)
            s.execute(u);
      }
   }

   private static int megkeresesek() throws Exception
   {
      try (Connection c = JdvConnection.getConnection(); ResultSet rs = c.createStatement().executeQuery("select count(*) from taj_tanuved_megkeresesek"))
      {
         rs.next();
         return rs.getInt(1);
      }
   }

   private static Object mezo(Object o, String nev) throws Exception
   {
      // Only fields declared in the object's own class are found, not inherited ones.
      Field f = o.getClass().getDeclaredField(nev);
      f.setAccessible(true);
      return f.get(o);
   }

   private String szoveg(String nev) throws Exception
   {
      return ((JTextComponent)mezo(this.frame, nev)).getText();
   }

   private JTable tabla() throws Exception
   {
      return (JTable)mezo(this.frame, "jarfizEloirasokTable");
   }

   /** Lenyomja a gombot; a közben feldobott JdvMessage üzenet szövegét adja és bezárja. */
   private static String kattint(Object ablak, String gomb) throws Exception
   {
      // Uses invokeLater because a modal dialog opened by the click would block invokeAndWait. The
      // empty invokeAndWait then returns once the handler has finished or the dialog's own event
      // loop is running.
      SwingUtilities.invokeLater(((AbstractButton)mezo(ablak, gomb))::doClick);
      SwingUtilities.invokeAndWait(() -> {});
      // Only option-pane dialogs match; the non-modal notice from JdvMessage.showMessage holds a
      // plain label and is ignored.
      for (Window d : Window.getWindows())
         if (d.isShowing() && d instanceof JDialog && ((JDialog)d).getContentPane().getComponent(0) instanceof JOptionPane)
         {
            String uzenet = (String)((JOptionPane)((JDialog)d).getContentPane().getComponent(0)).getMessage();
            // Disposing the modal dialog lets the interrupted handler resume; the next empty call
            // waits until that handler has finished.
            SwingUtilities.invokeAndWait(d::dispose);
            SwingUtilities.invokeAndWait(() -> {});
            return uzenet;
         }
      return null;
   }

   private void gepel(String taj) throws Exception
   {
      JTextComponent mezo = (JTextComponent)mezo(this.frame, "tajTextField");
      SwingUtilities.invokeAndWait(() -> mezo.setText(taj));
   }

   private String keres(String taj) throws Exception
   {
      this.gepel(taj);
      return kattint(this.frame, "keresButton");
   }

   @Test
   public void inditas() throws Exception
   {
      assertEquals("Aktív, következő vizsgálat: 2026.12.18 02:00", this.szoveg("kovVizsgalatConstField"));
      assertEquals("TAJ221", ((javax.swing.JLabel)mezo(mezo(this.frame, "statusBarPanel"), "frameLabel")).getText());
   }

   @Test
   public void keres() throws Exception
   {
      assertNull(this.keres("123456788"));
      assertEquals("Kiss Anna", this.szoveg("szemelyNeveConstField"));
      assertEquals("Kék", this.szoveg("jogosultNevConstField"));
      assertEquals(Color.BLUE, ((JTextComponent)mezo(this.frame, "jogosultNevConstField")).getBackground());
      assertEquals("2026.12.01 10:00:00", this.szoveg("frissitesIdoConstField"));
      assertEquals("Automata", this.szoveg("frissitesOkaNevConstField1"));
      assertEquals("Igen", this.szoveg("soronKivuliConstField"));
      assertEquals("2026.11.01", this.szoveg("valtozasDatumConstField"));
      assertEquals("Nyugdíjas", this.szoveg("dontesOkaNevConstField"));
      assertEquals(1, this.tabla().getRowCount());
      assertEquals("Jogviszony megszűnés", this.tabla().getValueAt(0, 2));
      assertEquals("Jogivszony Tbj 5§ szerint", this.tabla().getValueAt(0, 4));
      assertEquals("2026-12-05 00:00:00.0", this.tabla().getValueAt(0, 5).toString());
   }

   @Test
   public void jogosultsagFrissites() throws Exception
   {
      // Two open-ended rights: the later start date, 2020, wins because the query orders by start
      // date descending and keeps one row.
      sql("insert into taj_jogviszonyok values ('123456788', 'BARNA', 'Barna', 'Régi', date '2015-01-01', null),"
         + " ('123456788', 'ZOLD', 'Jogosult', 'Munkaviszony', date '2020-01-01', null)");
      this.gepel("123456788");
      assertNull(kattint(this.frame, "frissitesButton"));
      assertEquals("Jogosult", this.szoveg("jogosultNevConstField"));
      assertEquals(Color.GREEN, ((JTextComponent)mezo(this.frame, "jogosultNevConstField")).getBackground());
      assertEquals("Kézi frissítés", this.szoveg("frissitesOkaNevConstField1"));
      assertEquals("Munkaviszony", this.szoveg("dontesOkaNevConstField"));
      // The indicator changes from KEK to ZOLD, so the update sets the change date to today.
      assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), this.szoveg("valtozasDatumConstField"));
   }

   /** Érvényes jogviszony híján PIROS; változatlan jelzésnél a változás dátuma marad. */
   @Test
   public void jogosultsagVizsgalatSzabalyai() throws Exception
   {
      // One right ended yesterday and one starts tomorrow, so neither is valid today and the PIROS
      // default is written.
      sql("insert into taj_szemelyek values ('222222220', 'Nagy Béla', 'Nem', 'N')",
         "insert into taj_jogviszonyok values ('222222220', 'ZOLD', 'Jogosult', 'Lejárt', date '2020-01-01', current_date - 1),"
         + " ('222222220', 'SARGA', 'Sárga', 'Jövőbeli', current_date + 1, null)");
      this.gepel("222222220");
      assertEquals("A keresési feltételeknek megfelelő adat nem található!", kattint(this.frame, "frissitesButton"));
      assertEquals("Nem jogosult", this.szoveg("jogosultNevConstField"));
      assertEquals(Color.RED, ((JTextComponent)mezo(this.frame, "jogosultNevConstField")).getBackground());
      assertEquals("Nincs érvényes jogviszony", this.szoveg("dontesOkaNevConstField"));
      // After the second refresh the indicator stays PIROS, so the update keeps this back-dated
      // change date.
      sql("update taj_szemely_jogok set valtozas_datum = date '2026-11-01'");
      kattint(this.frame, "frissitesButton");
      assertEquals("2026.11.01", this.szoveg("valtozasDatumConstField"));
   }

   /** SQL nélkül a frissítés nem dob kivételt; keresés után az új sort is betölti. */
   @Test
   public void jarfizFrissites() throws Exception
   {
      // Before any search the model has no SQL, so loadHits returns early and no dialog opens;
      // invokeAndWait is therefore safe to use here.
      SwingUtilities.invokeAndWait(((AbstractButton)mezo(this.frame, "jarfizFrissitesButton"))::doClick);
      assertEquals(0, this.tabla().getRowCount());
      this.keres("123456788");
      // A second row added after the search can only appear through the refresh, which reruns the
      // stored SQL.
      sql("insert into taj_bsj_eujar_eloirt_tajok (id, taj_szam) values (2, '123456788')");
      kattint(this.frame, "jarfizFrissitesButton");
      assertEquals(2, this.tabla().getRowCount());
   }

   @Test
   public void tanuvedelem() throws Exception
   {
      // For a flagged person, the search opens the TAJ101_09_1 screen instead of a dialog.
      assertNull(this.keres("111111110"));
      Window tanuved = ablak("TAJ101_09_1");
      assertEquals("111111110", ((JTextComponent)mezo(tanuved, "tajConstField")).getText());
      // Kilép reports 0 to the opener, which then shows the first info text.
      assertEquals(TAJ101_09.TanuVedelemiSzolgalatInfo[0], kattint(tanuved, "kilepButton"));
      assertFalse(tanuved.isShowing());
      assertEquals(0, megkeresesek());

      this.keres("111111110");
      // Megkeresés inserts a request row and reports 1, and the opener then shows the second info
      // text.
      assertEquals(TAJ101_09.TanuVedelemiSzolgalatInfo[1], kattint(ablak("TAJ101_09_1"), "megkeresesButton"));
      assertEquals(1, megkeresesek());
   }

   @Test
   public void kilepesEscEsKilepGombbal() throws Exception
   {
      JTable tabla = this.tabla();
      // Escape is sent to the table rather than to the frame, and the screen is still expected to
      // close.
      SwingUtilities.invokeAndWait(() -> tabla.dispatchEvent(new KeyEvent(tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
      assertFalse(this.frame.isDisplayable());
      this.frame = this.nyit();
      kattint(this.frame, "kilepButton");
      assertFalse(this.frame.isDisplayable());
   }

   /** Hibás TAJ számnál az ellenőrzés üzenete jön, keresés nincs; ismeretlennél 1001-es üzenet. */
   @Test
   public void tajEllenorzes() throws Exception
   {
      assertEquals("A TAJ szám megadása kötelező!", this.keres(""));
      assertEquals("A TAJ számnak 9 számjegyből kell állnia!", this.keres("12345678"));
      // Check digit: 1*3 + 2*7 + ... + 8*7 = 188 gives 8, not the 9 that was entered.
      assertEquals("A TAJ szám ellenőrző számjegye hibás!", this.keres("123456789"));
      // A failed check shows only its message; no search runs, so the name field stays empty.
      assertEquals("", this.szoveg("szemelyNeveConstField"));
      // 999999990 is well formed, since 9 * (3 + 7) * 4 = 360 ends in 0, but no person has this
      // number.
      assertEquals("A keresési feltételeknek megfelelő adat nem található!", this.keres("999999990"));
   }

   @Test
   public void tajMezo() throws Exception
   {
      JTextComponent taj = (JTextComponent)mezo(this.frame, "tajTextField");
      SwingUtilities.invokeAndWait(() ->
      {
         taj.setText("12345678");
         taj.replaceSelection("a");
         // Both edits are expected to be dropped: "a" is not a digit, and "81" would make 8 - 0 +
         // 2 = 10 characters, beyond a nine-character limit.
         taj.replaceSelection("81");
      });
      assertEquals("12345678", taj.getText());
   }
}
