/*
 * Screen opened as a child of a frame that implements TanuvedSzolgalatInterface. It shows that
 * frame's TAJ number read-only; Megkeresés records a request through TanuvedettSzemelyBfClient,
 * reports 1 to the opener and closes, while Kilép reports 0. The opener is found through
 * getParentFrame, so the screen must be created with createChildFrame from such a frame. The base
 * class sets that parent before this constructor's body runs, which lets afterInitComponents read
 * the TAJ number right away.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0201.client.TanuvedettSzemelyBfClient;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A <b>TAJ101_09_1</b> tanúvédett személy TAJ számára kéri a tanúvédelmi
 * szolgálat megkeresését; az eredményt a megnyitó képernyőnek adja át.
 */
public class TAJ101_09_1 extends KrtMenuModulFrame implements ActionListener
{
   private TanuvedettSzemelyBfClient tanuvedettBf = new TanuvedettSzemelyBfClient();
   private pelrerio.jdvt.gui.JdvPanel adatPanel;
   private pelrerio.jdvt.gui.JdvPanel buttonPanel;
   private pelrerio.jdvt.gui.JdvPanel foPanel;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
   private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
   private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
   private pelrerio.jdvt.gui.JdvButton megkeresesButton;
   private pelrerio.jdvt.gui.JdvConstField tajConstField;

   public TAJ101_09_1()
   {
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
      jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
      // Read-only, so the request uses the TAJ number copied from the opener.
      tajConstField = new pelrerio.jdvt.gui.JdvConstField();
      jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
      buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
      megkeresesButton = new pelrerio.jdvt.gui.JdvButton();
      kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();

      setTitle("Tanúvédelmi szolgálat megkeresése");
      setName("TAJ101_09_1");
      foPanel.setLayout(new java.awt.BorderLayout());

      // With no layout manager, each component needs explicit bounds, which are set right after it
      // is added.
      adatPanel.setLayout(null);

      jdvLabel1.setText("TAJ szám:");
      adatPanel.add(jdvLabel1);
      jdvLabel1.setBounds(20, 20, 80, 19);

      adatPanel.add(tajConstField);
      tajConstField.setBounds(100, 20, 100, 25);

      jdvLabel2.setText("A személy tanúvédelem alatt áll: adatai a tanúvédelmi szolgálat megkeresése után kérdezhetők le.");
      adatPanel.add(jdvLabel2);
      jdvLabel2.setBounds(20, 60, 760, 19);

      foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

      megkeresesButton.setMnemonic('M');
      megkeresesButton.setText("Megkeresés");
      megkeresesButton.setPreferredSize(new java.awt.Dimension(140, 25));
      megkeresesButton.addActionListener(this);
      buttonPanel.add(megkeresesButton);

      kilepButton.addActionListener(this);
      buttonPanel.add(kilepButton);

      foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

      getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

      java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
      // Centres an 800 by 170 window: on a 1920 by 1080 screen the origin is ((1920 - 800) / 2,
      // (1080 - 170) / 2) = (560, 455).
      setBounds((screenSize.width-800)/2, (screenSize.height-170)/2, 800, 170);
   }//GEN-END:initComponents

   /**
    * A <code>afterInitComponents()</code> metódus kiírja a megnyitó képernyő TAJ számát.
    */
   private void afterInitComponents()
   {
      this.tajConstField.setText(this.getTanuvedSzolgalat().getTajszam());
   }

   private TanuvedSzolgalatInterface getTanuvedSzolgalat()
   {
      // The cast fails unless the opener implements TanuvedSzolgalatInterface; a screen opened
      // without a parent gets null here.
      return (TanuvedSzolgalatInterface)this.getParentFrame();
   }

   /**
    * A <code>actionPerformed()</code> metódus a "Megkeresés" gombra rögzíti a megkeresést
    * és 1-et, a "Kilép" gombra (bezárás előtt) 0-t ad vissza a megnyitónak.
    */
   @Override
   public void actionPerformed(ActionEvent actionEvent)
   {
      if (actionEvent.getSource() == this.kilepButton)
      {
         // Kilép's own listener disposes the window; this listener only reports the result.
         this.getTanuvedSzolgalat().set101091Result(0);
         return;
      }

      try
      {
         this.tanuvedettBf.megkereses(this.tajConstField.getText());
      }
      catch (Exception e)
      {
         // On failure the window stays open and no result is reported, so the user can retry or
         // leave.
         JdvMessage.errorMsg(this, e.toString());
         return;
      }
      this.getTanuvedSzolgalat().set101091Result(1);
      // Escape or the window's close box also dispose the screen, but they go through the base
      // class and report no result.
      this.dispose();
   }
}
