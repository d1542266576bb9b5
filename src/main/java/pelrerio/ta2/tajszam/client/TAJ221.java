/*
 * Builds a Swing screen that, for a TAJ number typed by the user, shows the person's name, the
 * current entitlement status with a coloured marker, and a table of contribution-payment
 * prescriptions read by SQL. The constructor runs model setup, the generated layout and
 * post-layout setup in that order, because the table is bound to the model during layout and its
 * column widths can only be set once the model has its columns. Button clicks arrive in
 * actionPerformed. A search validates the number, fills the status fields from a business client,
 * then stores the table SQL and starts loading, and hitsLoaded reports an empty result. The
 * entitlement refresh reruns the check before the same search, and the table refresh reloads the
 * SQL stored by the last search.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0201.client.TanuvedettSzemelyBfClient;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.tajszam.SzemelyJogokRec;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import org.apache.log4j.Category;

/**                
 * Az <b>TAJ221</b> implementálja a <b>TAJ221 - Járulékfizetés
 * előírások lekérdezése</b> funkciót.
 */
public class TAJ221 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, TanuvedSzolgalatInterface
{
   private static final Category log = Category.getInstance(TAJ221.class);
   /**
    * Shared by the search and the table refresh: clickKeres stores the SQL in it, and
    * clickJarfizNaploFrissites reloads from it later without building new SQL.
    */
   private JdvQueryTableModel jarfizEloirasokModel = new JdvQueryTableModel();
   private SzemelyJogokBfClient szemelyJogokBf = new SzemelyJogokBfClient();
   private TajSzamClient tajSzamBf = new TajSzamClient();
   private TanuvedettSzemelyBfClient tanuvedettClientBf = new TanuvedettSzemelyBfClient();
   /**
    * Stays null until afterInitComponents reads the field's initial background, and is used to
    * undo the status colour.
    */
   private Color       jogosultNevDefaultBackgroundColor = null;
   private TajSzamEllenorzes  tajSzamEllenorzes = new TajSzamEllenorzes();
   private pelrerio.jdvt.gui.JdvPanel adatPanel;
   private pelrerio.jdvt.gui.JdvPanel buttonPanel;
   private pelrerio.jdvt.gui.JdvConstField dontesOkaNevConstField;
   private pelrerio.jdvt.gui.JdvPanel felsoPanel;
   private pelrerio.jdvt.gui.JdvPanel foPanel;
   private pelrerio.jdvt.gui.JdvButton frissitesButton;
   private pelrerio.jdvt.gui.JdvConstField frissitesIdoConstField;
   private pelrerio.jdvt.gui.JdvConstField frissitesOkaNevConstField1;
   private pelrerio.jdvt.gui.JdvScrollPane gridScrollPane;
   private javax.swing.JLabel jLabel1;
   private javax.swing.JSeparator jSeparator1;
   private javax.swing.JSeparator jSeparator2;
   private javax.swing.JSeparator jSeparator3;
   private pelrerio.jdvt.gui.JdvTable jarfizEloirasokTable;
   private pelrerio.jdvt.gui.JdvButton jarfizFrissitesButton;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
   private pelrerio.jdvt.gui.JdvConstField jogosultNevConstField;
   private pelrerio.jdvt.gui.JdvButton keresButton;
   private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
   private pelrerio.jdvt.gui.JdvConstField kovVizsgalatConstField;
   private pelrerio.jdvt.gui.JdvConstField soronKivuliConstField;
   private pelrerio.jdvt.gui.JdvStatusBarPanel statusBarPanel;
   private pelrerio.jdvt.gui.JdvConstField szemelyNeveConstField;
   private pelrerio.jdvt.gui.JdvTextField tajTextField;
   private pelrerio.jdvt.gui.JdvConstField valtozasDatumConstField;

   /**
    * The order matters: the model must have its columns before initComponents binds it to the
    * table, and afterInitComponents needs the components that initComponents creates.
    */
   public TAJ221()
   {
      beforeInitComponents();
      initComponents();
      afterInitComponents();
   }

   /**
    * A <code>initComponents()</code> metódus elkészíti a képernyő dizájnját. Nem módosítható !
    */
   private void initComponents()
   {//GEN-BEGIN:initComponents
      foPanel = new pelrerio.jdvt.gui.JdvPanel();
      adatPanel = new pelrerio.jdvt.gui.JdvPanel();
      felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
      jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
      tajTextField = new pelrerio.jdvt.gui.JdvTextField();
      szemelyNeveConstField = new pelrerio.jdvt.gui.JdvConstField();
      jSeparator1 = new javax.swing.JSeparator();
      jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
      jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
      jogosultNevConstField = new pelrerio.jdvt.gui.JdvConstField();
      jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
      frissitesIdoConstField = new pelrerio.jdvt.gui.JdvConstField();
      jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
      soronKivuliConstField = new pelrerio.jdvt.gui.JdvConstField();
      jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
      valtozasDatumConstField = new pelrerio.jdvt.gui.JdvConstField();
      jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
      dontesOkaNevConstField = new pelrerio.jdvt.gui.JdvConstField();
      jSeparator2 = new javax.swing.JSeparator();
      jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
      jLabel1 = new javax.swing.JLabel();
      frissitesOkaNevConstField1 = new pelrerio.jdvt.gui.JdvConstField();
      jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();
      jSeparator3 = new javax.swing.JSeparator();
      kovVizsgalatConstField = new pelrerio.jdvt.gui.JdvConstField();
      gridScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
      jarfizEloirasokTable = new pelrerio.jdvt.gui.JdvTable();
      buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
      keresButton = new pelrerio.jdvt.gui.JdvButton();
      frissitesButton = new pelrerio.jdvt.gui.JdvButton();
      jarfizFrissitesButton = new pelrerio.jdvt.gui.JdvButton();
      kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
      statusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();

      setTitle("Járulékfizetés előírások lekérdezése");
      setName("TAJ221");
      foPanel.setLayout(new java.awt.BorderLayout());

      adatPanel.setLayout(new java.awt.BorderLayout());

      // The upper panel has no layout manager, so every child below is placed with absolute
      // setBounds coordinates inside this 792x260 area.
      felsoPanel.setPreferredSize(new java.awt.Dimension(792, 260));
      felsoPanel.setLayout(null);

      jdvLabel1.setText("Bejelentett személy TAJ száma:");
      felsoPanel.add(jdvLabel1);
      jdvLabel1.setBounds(20, 10, 200, 19);

      // Input is limited to 9 characters and digits only; the number itself is checked later by
      // validFrame.
      tajTextField.setMaxNrOfChars(9);
      tajTextField.setOnlyNumber(true);
      felsoPanel.add(tajTextField);
      tajTextField.setBounds(230, 10, 82, 25);

      felsoPanel.add(szemelyNeveConstField);
      szemelyNeveConstField.setBounds(320, 10, 450, 25);

      felsoPanel.add(jSeparator1);
      jSeparator1.setBounds(0, 40, 800, 3);

      jdvLabel2.setText("Lekérdezéskor aktuális jogosultsági státusz");
      jdvLabel2.setFont(new java.awt.Font("SansSerif", 1, 14));
      felsoPanel.add(jdvLabel2);
      jdvLabel2.setBounds(20, 50, 320, 19);

      jdvLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      jdvLabel3.setText("Jelzés:");
      felsoPanel.add(jdvLabel3);
      jdvLabel3.setBounds(0, 80, 165, 19);

      felsoPanel.add(jogosultNevConstField);
      jogosultNevConstField.setBounds(170, 80, 145, 25);

      jdvLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      jdvLabel4.setText("Jelzés frissítés ideje:");
      felsoPanel.add(jdvLabel4);
      jdvLabel4.setBounds(0, 110, 165, 19);

      felsoPanel.add(frissitesIdoConstField);
      frissitesIdoConstField.setBounds(170, 110, 145, 25);

      jdvLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      jdvLabel5.setText("Frissítés oka:");
      felsoPanel.add(jdvLabel5);
      jdvLabel5.setBounds(360, 110, 140, 19);

      felsoPanel.add(soronKivuliConstField);
      soronKivuliConstField.setBounds(510, 80, 260, 25);

      jdvLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      jdvLabel6.setText("Utolsó jog. vált. dátuma:");
      felsoPanel.add(jdvLabel6);
      jdvLabel6.setBounds(0, 140, 165, 19);

      felsoPanel.add(valtozasDatumConstField);
      valtozasDatumConstField.setBounds(170, 140, 145, 25);

      jdvLabel7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      jdvLabel7.setText("Döntés oka:");
      felsoPanel.add(jdvLabel7);
      jdvLabel7.setBounds(360, 140, 140, 19);

      felsoPanel.add(dontesOkaNevConstField);
      dontesOkaNevConstField.setBounds(510, 140, 260, 25);

      felsoPanel.add(jSeparator2);
      jSeparator2.setBounds(0, 175, 800, 3);

      jdvLabel8.setText("Járulékfizetés előírások");
      jdvLabel8.setFont(new java.awt.Font("SansSerif", 1, 14));
      felsoPanel.add(jdvLabel8);
      jdvLabel8.setBounds(20, 230, 320, 19);

      jLabel1.setFont(new java.awt.Font("SansSerif", 0, 14));
      jLabel1.setText("Soron kívüliségre jogosult:");
      felsoPanel.add(jLabel1);
      jLabel1.setBounds(330, 80, 170, 20);

      felsoPanel.add(frissitesOkaNevConstField1);
      frissitesOkaNevConstField1.setBounds(510, 110, 260, 25);

      jdvLabel9.setText("Automata lámpavizsgálat állapota");
      jdvLabel9.setFont(new java.awt.Font("SansSerif", 1, 14));
      felsoPanel.add(jdvLabel9);
      jdvLabel9.setBounds(20, 190, 240, 19);

      felsoPanel.add(jSeparator3);
      jSeparator3.setBounds(-10, 220, 800, 3);

      felsoPanel.add(kovVizsgalatConstField);
      kovVizsgalatConstField.setBounds(260, 190, 510, 25);

      adatPanel.add(felsoPanel, java.awt.BorderLayout.NORTH);

      // Binds the model that beforeInitComponents has already filled with seven columns, so the
      // table gets its headers at this point.
      jarfizEloirasokTable.setModel(jarfizEloirasokModel);
      gridScrollPane.setViewportView(jarfizEloirasokTable);

      adatPanel.add(gridScrollPane, java.awt.BorderLayout.CENTER);

      foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

      keresButton.setMnemonic('r');
      keresButton.setText("Keres");
      keresButton.setPreferredSize(new java.awt.Dimension(90, 25));
      keresButton.addActionListener(this);
      buttonPanel.add(keresButton);

      frissitesButton.setMnemonic('J');
      frissitesButton.setText("Jogosultság kijelzés frissítése");
      frissitesButton.setPreferredSize(new java.awt.Dimension(250, 25));
      frissitesButton.addActionListener(this);
      buttonPanel.add(frissitesButton);

      jarfizFrissitesButton.setMnemonic('J');
      jarfizFrissitesButton.setText("Járulékfizetés adatok frissítése");
      jarfizFrissitesButton.setPreferredSize(new java.awt.Dimension(250, 25));
      jarfizFrissitesButton.addActionListener(this);
      buttonPanel.add(jarfizFrissitesButton);

      buttonPanel.add(kilepButton);

      foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

      getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

      getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);

      java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
      // Centres the 800x600 window; for example, a 1920x1080 screen gives x = (1920-800)/2 = 560
      // and y = (1080-600)/2 = 240.
      setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
   }//GEN-END:initComponents

   /**
    * A <code>beforeInitComponents()</code> metódus meghívódik a tervezett képernyő
    * elkészítése (<code>initComponents()</code>) előtt. A metódus feladata a
    * query-k felparaméterezése.
    */
   private void beforeInitComponents()
   {
      createjarfizEloirasokModel();
   }

   /**
    * A <code>afterInitComponents()</code> metódus meghívódik a tervezett képernyő
    * elkészítése (<code>initComponents()</code>) után. A metódus feladata a képernyő
    * további inicializálása.
    */
   private void afterInitComponents()
   {
      // Saves the field's initial background before any status colour is applied, so initMezok and
      // the fallback branch in clickKeres can restore it.
      jogosultNevDefaultBackgroundColor = jogosultNevConstField.getBackground();
      // Needs the seven model columns to exist, because it sets widths for column indexes 0 to 6.
      initJarfizEloirasokTable();
      statusBarPanel.setFrame(this.getName());
      statusBarPanel.registerJTable(this.jarfizEloirasokTable);

      try
      {
         // A failure here is only printed to the console, so the screen still opens and this field
         // stays empty.
         this.kovVizsgalatConstField.setText(this.szemelyJogokBf.getKovVizsgalatStatuszIdo());
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * A <code>getSqlJarfizEloirasok()</code> metódus a TAJ számhoz tartozó 
    * és a járulékfizetés feldolgozását érintő SQL stringet gyártja le.
    */
   private String getSqlJarfizEloirasok()
   {
      // The returned SQL decodes the reason codes into readable labels, so the table shows text
      // rather than raw codes.
      StringBuffer sb = new StringBuffer();

      sb.append(" select t.jarfiz_eloiras_ido ");
      sb.append("       ,t.jarfiz_eloiras_datuma ");
      // A code that is not in the decode list gives a null label for this column.
      sb.append("       ,decode(t.eloiras_oka,'JM','Jogviszony megszűnés' ");
      sb.append("                            ,'SZ','Szüneteltetés' ");
      sb.append("                            ,'JN','Jogosultság nélküli' ");
      sb.append("                            ,'ON','Önkéntes bejelentkezés') as eloiras_oka ");
      sb.append("       ,t.feldolgozas_allapota ");
      // The same holds here: a termination code outside the eleven listed gives null.
      sb.append("       ,decode(t.megszunes_oka,'U','Jogivszony Tbj 5§ szerint' ");
      sb.append("                              ,'B','Jogivszony Tbj 22§ szerint' ");
      sb.append("                              ,'L','Szüneteltetés lezárása' ");
      sb.append("                              ,'K','TAJ érvénytelen, külf. biztosított' ");
      sb.append("                              ,'H','TAJ érvénytelen, elhalálozott' ");
      sb.append("                              ,'C','TAJ érvénytelen, belf. megszűnése' ");
      sb.append("                              ,'E','TAJ érvénytelen, egyéb okból' ");
      sb.append("                              ,'T','Előírás törlése'        ");
      sb.append("                              ,'O','Önkéntes kijelentkezés'        ");
      sb.append("                              ,'M','Előírás módosítása') as megszunes_oka ");
      // Takes the first non-null of three dates. For example, if there is no new relationship
      // start date but a suspension-closing date exists, that closing date is shown; the
      // TAJ-invalid date is used only when both earlier dates are null.
      sb.append("       ,nvl(nvl(t.uj_jgv_kezdet_datum,t.szun_lezaras_datum),t.taj_ervt_datum) as megszuntetes_datum ");
      sb.append("       ,t.megsz_feldolgozas_allapota ");
      sb.append(" from   taj_bsj_eujar_eloirt_tajok t ");
      // Reads the text field when the SQL is built, so the table always reflects the number that
      // was in the field at the last search.
      sb.append(" where  taj_szam = '" + this.tajTextField.getText() + "'");
      // Orders the rows by id so the prescriptions appear in the same order on every load.
      sb.append(" order by id");

      return sb.toString();
   }

   /**
    * A <code>createjarfizEloirasokModel()</code> metódus elkészíti a járulékfizetési
    * adatokat tartalmazó táblázat modelljét. Nem módosítható !
    */
   private void createjarfizEloirasokModel()
   {
      // The internal names match the select-list aliases in getSqlJarfizEloirasok, in the same
      // order; the seven display names below follow that order.
      this.jarfizEloirasokModel.setInternalColumnNames(
         new String[] {"JARFIZ_ELOIRAS_IDO","JARFIZ_ELOIRAS_DATUMA","ELOIRAS_OKA","FELDOLGOZAS_ALLAPOTA","MEGSZUNES_OKA","MEGSZUNTETES_DATUM","MEGSZ_FELDOLGOZAS_ALLAPOTA"});
      this.jarfizEloirasokModel.setColumnCount(7);
      this.jarfizEloirasokModel.addColumnName("Előírás ideje");
      this.jarfizEloirasokModel.addColumnName("Előírás dátuma");
      this.jarfizEloirasokModel.addColumnName("Előírás oka");
      this.jarfizEloirasokModel.addColumnName("Előírás feld. állapot");
      this.jarfizEloirasokModel.addColumnName("Megszűntetés oka");
      this.jarfizEloirasokModel.addColumnName("Megszűntetés dátuma");
      this.jarfizEloirasokModel.addColumnName("Megszűntetés feld. állapot");
      this.jarfizEloirasokModel.setAllColumnClasses(Object.class);
      // A row limit of 1000 and a page size of 50 are passed to the model.
      this.jarfizEloirasokModel.setMaxRows(1000);
      this.jarfizEloirasokModel.setPageSize(50);
      this.jarfizEloirasokModel.setQueryClient(new JdvQueryClient());
      // Registers this frame, so hitsLoaded runs after every load of this model.
      this.jarfizEloirasokModel.addQueryListener(this);
   }

   /**
    * Az <code>initJarfizEloirasokTable()</code> metódus inicializálja a GUI-n elhelyezett
    * táblázat GUI tulajdonságait.
    */
   private void initJarfizEloirasokTable()
   {
      // Passes the frame's first KeyListener on to the table, so key handling also works while the
      // table has focus. At least one listener must already be registered on the frame, or index 0
      // throws ArrayIndexOutOfBoundsException.
      this.jarfizEloirasokTable.addKeyListener(this.getListeners(KeyListener.class)[0]);
      this.jarfizEloirasokTable.getColumnModel().getColumn(0).setPreferredWidth(210);
      this.jarfizEloirasokTable.getColumnModel().getColumn(1).setPreferredWidth(170);
      this.jarfizEloirasokTable.getColumnModel().getColumn(2).setPreferredWidth(200);
      this.jarfizEloirasokTable.getColumnModel().getColumn(3).setPreferredWidth(200);
      this.jarfizEloirasokTable.getColumnModel().getColumn(4).setPreferredWidth(200);
      this.jarfizEloirasokTable.getColumnModel().getColumn(5).setPreferredWidth(200);
      this.jarfizEloirasokTable.getColumnModel().getColumn(6).setPreferredWidth(200);
      // With auto-resize off, the preferred widths above are kept as they are and the scroll pane
      // scrolls sideways when the total width, 1380 pixels, exceeds the view.
      this.jarfizEloirasokTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
   }

   /**
    * A <code>actionPerformed()</code> metódus implementálja a képernyőn lévő
    * gombok ActionListener-ét. Felüldefiniálható.
    */
   @Override
   public void actionPerformed(ActionEvent actionEvent)
   {
      // Buttons are told apart by action command. An event whose command matches none of the three
      // buttons does nothing; the exit button is not registered with this listener here.
      String command = actionEvent.getActionCommand();

      if (command.equals(this.keresButton.getActionCommand()))
         clickKeres();
      else
      if (command.equals(this.frissitesButton.getActionCommand()))
         clickFrissites();
      else
      if (command.equals(this.jarfizFrissitesButton.getActionCommand()))
         clickJarfizNaploFrissites();
   }

   /**
    * A <code>hitsLoaded()</code> metódus implementálja a JdvQueryListener-t.
    * Felüldefiniálható.
    */
   @Override
   public void hitsLoaded(JdvQueryEvent e)
   {
      // Removes the "download in progress" message that clickKeres shows before it starts the
      // load.
      JdvMessage.clearMessage();

      if (e.getSource() == this.jarfizEloirasokModel)
      {
         // An empty result gives error 1001, the same code that clickKeres uses when no
         // entitlement record is found.
         if (this.jarfizEloirasokModel.getRowCount() == 0)
            JdvMessage.errorMsg(this, 1001);
      }
   }

   /**
    * A <code>initMezok()</code> metódus inicializálja az eredményadatokat
    * tartalmazó mezőket, illetve a járulékfizetési táblázat modelljének tételeit.
    *
    * @param szemelyNeveIs: ha igaz, akkor inicializálódik a személy neve is
    *                       ellenkező esetben nem.
    */
   private void initMezok(boolean szemelyNeveIs)
   {
      // Clears the status fields, restores the default colour and empties the table so that no
      // data from an earlier number stays on screen.
      this.jogosultNevConstField.setText("");
      this.frissitesIdoConstField.setText("");
      this.soronKivuliConstField.setText("");
      this.valtozasDatumConstField.setText("");
      this.dontesOkaNevConstField.setText("");
      this.jogosultNevConstField.setBackground(this.jogosultNevDefaultBackgroundColor);
      this.jarfizEloirasokModel.clear();

      // clickKeres passes false when validFrame has just filled in the name for a valid number, so
      // the name stays visible even though no record was found.
      if (szemelyNeveIs)
         this.szemelyNeveConstField.setText("");

      this.frissitesOkaNevConstField1.setText("");
   }

   /**
    * A <code>clickKeres()</code> metódus akkor hajtódik végre, ha a felhasználó
    * lenyomja a <b>"Keres"</b> gombot. A művelet során lekérdezésre kerülnek
    * a felhasználó által begépelt TAJ számhoz tartozó aktuális jogosultsági
    * adatok, valamint a járulékfizetési előírások táblázata.
    */
   private void clickKeres()
   {
      // A rejected number clears everything, the name included. This covers the witness-protection
      // case, where validFrame returns false before it looks up the name.
      if (!this.validFrame())
      {
         this.initMezok(true);
         return;
      }

      try
      {
         // A null record means the number has no entitlement data. The fields are then cleared and
         // the table is not loaded.
         SzemelyJogokRec rec = this.szemelyJogokBf.keresJogosult(this.tajTextField.getText());
         if (rec == null)
         {
            this.initMezok(false);
            JdvMessage.errorMsg(this, 1001);
            return;
         }

         this.jogosultNevConstField.setText(rec.getJogosultNev());
         this.frissitesIdoConstField.setText(rec.getFrissitesIdo());
         this.frissitesOkaNevConstField1.setText(rec.getFrissitesOkaNev());
         // The same field is set again from getSoronKivuli at the end of this block, so that later
         // value is the one that stays on screen.
         this.soronKivuliConstField.setText(rec.getFrissitesOkaNev());
         this.valtozasDatumConstField.setText(rec.getValtozasDatum());
         this.dontesOkaNevConstField.setText(rec.getDontesOkaNev());

         // Maps the status code to a marker colour: ZOLD green, PIROS red, KEK blue, BARNA
         // orange-brown (RGB 230,140,50) and SARGA yellow. Any other code, or null, gets the saved
         // default background.
         if ("ZOLD".equals(rec.getJogosult()))
            this.jogosultNevConstField.setBackground(Color.GREEN);
         else
         if ("PIROS".equals(rec.getJogosult()))
            this.jogosultNevConstField.setBackground(Color.RED);
         else
         if ("KEK".equals(rec.getJogosult()))
            this.jogosultNevConstField.setBackground(Color.BLUE);
         else
         if ("BARNA".equals(rec.getJogosult()))
            this.jogosultNevConstField.setBackground(new Color(230,140,50));
         else
         if ("SARGA".equals(rec.getJogosult()))
            this.jogosultNevConstField.setBackground(Color.YELLOW);
         else
            this.jogosultNevConstField.setBackground(this.jogosultNevDefaultBackgroundColor);

         this.soronKivuliConstField.setText(rec.getSoronKivuli());
      }
      catch (Exception e)
      {
         // On failure the fields keep whatever was set before the exception, and the return skips
         // the table load.
         JdvMessage.errorMsg(this, e.toString());
         return;
      }

      // The SQL must be stored before loadHits, because the model loads whatever SQL it last
      // received; the table refresh button depends on this stored value.
      jarfizEloirasokModel.setSql(this.getSqlJarfizEloirasok());
      JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
      jarfizEloirasokModel.loadHits();
   }

   /**
    * A <code>clickFrissites()</code> metódus akkor hajtódik végre, ha a felhasználó
    * lenyomja a <b>"Jogosultság kijelzés frissítése"</b> gombot. A művelet
    * a megadott TAJ számra elvégzi a jogosultsági minősítést, majd a
    * <b>Keres</b> gomb lenyomásával azonos lekérdezést hajt végre.
    */
   private void clickFrissites()
   {
      // The same validation as in clickKeres runs here first, so the entitlement check is never
      // started for an invalid or witness-protected number.
      if (!this.validFrame())
      {
         this.initMezok(true);
         return;
      }

      try
      {
         JdvMessage.showMessage(this, "               Jogosultság kijelzés frissítése folyamatban van!              ");
         // The message is shown before the call and cleared on both paths, so it does not stay on
         // screen after success or failure.
         this.szemelyJogokBf.jogosultsagVizsgalat(this.tajTextField.getText());
         JdvMessage.clearMessage();
      }
      catch (Exception e)
      {
         JdvMessage.clearMessage();
         JdvMessage.errorMsg(this, e.toString());
         return;
      }

      // The follow-up search validates the number and looks up the name a second time, then shows
      // the freshly checked status and reloads the table.
      this.clickKeres();
   }

   private void clickJarfizNaploFrissites()
   {
      // Reloads with the SQL stored by the last search, not with the current field text, so a
      // newly typed number does not take effect until Keres is pressed.
      this.jarfizEloirasokModel.loadHits();
   }

   /**
    * A <code>validFrame()</code> metódus ellenőrzi a felhasználó által
    * bevitt TAJ számot. A TAJ számnak érvényesnek kell lennie, illetve
    * ellenőrizni kell azt is, hogy a megadott TAJ szám tanúvédett
    * személyhez tartozik-e vagy sem.
    *
    * @return true, ha a megadott TAJ szám szabályos, false egyébként.
    */
   private boolean validFrame()
   {
      // The number is checked first, and a failed check returns false without any server calls.
      if (!this.tajSzamEllenorzes.tajSzamRendben(this, this.tajTextField, true))
         return false;

      try
      {
         // A witness-protected person opens a separate child frame and the search stops, so this
         // frame never looks up or shows that person's name.
         if (this.tanuvedettClientBf.isTanuvedett(this.tajTextField.getText()))
         {
            createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09_1").setVisible(true);
            return false;
         }
      }
      catch (Exception e)
      {
         // A failed protection check also blocks the search, so nothing is shown when the status
         // of the number cannot be confirmed.
         JdvMessage.errorMsg(this, e.getMessage());
         return false;
      }

      try
      {
         // Fills in the name as a side effect of validation; a true result therefore means the
         // name field already holds the name for this number.
         this.szemelyNeveConstField.setText(this.tajSzamBf.getNev(this.tajTextField.getText()));
      }
      catch (Exception jbe)
      {
         JdvMessage.errorMsg(this, jbe.toString());
         return false;
      }
      return true;
   }

   /**
    * A <code>set101091Result()</code> metódus megjeleníti a tanúvédelmi
    * szolgálat lekérdezésének eredményéhez tartozó üzenetet.
    */
   @Override
   public void set101091Result(int res)
   {
      // A result of 0 is shown as an error and 1 as information, each with the message stored at
      // that index; any other value shows nothing.
      if (res == 0)
      {
         JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
      }
      else
      if (res == 1)
      {
        JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
      }
   }

   /**
    * A <code>getTajszam()</code> metódus visszaadja a felhasználó által
    * begépelt TAJ számot.
    */
   @Override
   public String getTajszam()
    {
      // Returns the raw field text exactly as typed, without validation.
      return this.tajTextField.getText();
    }
}
