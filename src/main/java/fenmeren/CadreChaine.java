/*
 * Shows a Swing window in which the user links a first task to a second task, picks a link type,
 * can enter a fixed delay, and can keep a list of several links. Hidden labels and a hidden combo
 * box carry the context that the caller fills in: planning type "O" or "T", first task number, and
 * second task numbers in the same order as the visible names. Buttons act through action listeners
 * that call valider, annuler, supprimeChainage, choixAutomatique, ajoutMultiLiaisons and
 * suppressionMultiLiaison. The result goes into static fields of CadreOperations or
 * CadreOperationTaches, chosen by the planning type. The multi-link list lives in tabChaine, with
 * its count stored in tabChaine[0].nbChaines, and the table is rebuilt from it after each change.
 */
package fenmeren;

import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The frame uses an absolute layout. The small adapter classes at the end of this file connect it
 * to its listeners, and each one forwards to a method of this frame.
 */
public class CadreChaine extends JFrame {
  private static final long serialVersionUID = -6420133965379374392L;
  /**
   * Index into CadrePrincipal.opTab that enregistre uses when it shifts task dates. Nothing in
   * this class assigns it, so it stays 0 unless it is set from outside before validation.
   */
  int iNumOperation;
  int iNumTache;
  /**
   * Multi-link list with room for 50 entries. Slot 0 is both the first link and the holder of the
   * count nbChaines, which ajoutMultiLiaisons, suppressionMultiLiaison and
   * remplitTableMultiLiaison all read.
   */
  ClassChaine[] tabChaine = new ClassChaine[50]; //pour liaison multiple.
  /**
   * An exception thrown while the window is being built is only printed, so the frame still exists
   * even if its setup stopped partway.
   */
  public CadreChaine() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the window: places each component, wires the listeners, hides the context carriers,
   * creates the table columns and seeds the link list.
   */
  private void jbInit() throws Exception
  {
    // With a null layout, each setBounds call sets the exact pixel position and size. A component
    // added without bounds would have zero size.
    this.getContentPane().setLayout(null);
    jLabelTacheAlier.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jLabelTacheAlier.setText("Tâche à lier :");
    jLabelTacheAlier.setBounds(new Rectangle(18, 11, 225, 14));
    jLabelTypePlanning.setText("jLabelTypePlanning");
    jLabelTypePlanning.setBounds(new Rectangle(324, 14, 75, 15));
    jComboBoxDeuxieme.setBounds(new Rectangle(18, 62, 375, 21));
    jComboBoxTypeLiaison.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jComboBoxTypeLiaison.setBounds(new Rectangle(18, 111, 375, 20));
    // Both listeners call delaiDisponible, so the delay field is enabled or disabled to follow the
    // selected link type.
    jComboBoxTypeLiaison.addPropertyChangeListener(new CadreChaine_jComboBoxTypeLiaison_propertyChangeAdapter(this));
    jComboBoxTypeLiaison.addActionListener(new CadreChaine_jComboBoxTypeLiaison_actionAdapter(this));
    jLabelTypeLiaison.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jLabelTypeLiaison.setText("Type de liaison :");
    jLabelTypeLiaison.setBounds(new Rectangle(18, 94, 172, 18));
    // Valider does its work through this action listener. The mouse adapter added below forwards
    // to an empty method.
    jBtnValider.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        valider();
      }
    });
    jBtnValider.setBounds(new Rectangle(19, 362, 87, 21));
    jBtnValider.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jBtnValider.setText("Valider");
    jBtnValider.addMouseListener(new CadreChaine_jBtnValider_mouseAdapter(this));
    jBtnAnnuler.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        annuler();
      }
    });
    jBtnAnnuler.setBounds(new Rectangle(127, 362, 87, 21));
    jBtnAnnuler.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jBtnAnnuler.setText("Annuler");
    jBtnAnnuler.addMouseListener(new CadreChaine_jBtnAnnuler_mouseAdapter(this));
    this.addWindowListener(new CadreChaine_this_windowAdapter(this));
    jLabelNumOperation.setText("jLabelNumOperation");
    jLabelNumOperation.setBounds(new Rectangle(324, 37, 75, 11));
    jLabelNumTache.setText("jLabelNumTache");
    jLabelNumTache.setBounds(new Rectangle(324, 56, 75, 16));
    jBtnSupprimeChainage.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        supprimeChainage();
      }
    });
    jBtnSupprimeChainage.setBounds(new Rectangle(241, 362, 153, 21));
    jBtnSupprimeChainage.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jBtnSupprimeChainage.setText("Suppression chaînage");
    jBtnSupprimeChainage.addMouseListener(new CadreChaine_jBtnSupprimeChainage_mouseAdapter(this));
    jComboBoxNumDeuxieme.setBounds(new Rectangle(207, 134, 175, 21));
    jBtnChoixAutomatique.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        choixAutomatique();
      }
    });
    jBtnChoixAutomatique.setBounds(new Rectangle(153, 86, 240, 19));
    jBtnChoixAutomatique.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jBtnChoixAutomatique.setToolTipText("Fenmeren choisit pour vous...");
    jBtnChoixAutomatique.setText("Choix du type de liaison automatique");
    jBtnChoixAutomatique.addMouseListener(new CadreChaine_jBtnChoixAutomatique_mouseAdapter(this));
    jLabelPremiereALier.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jLabelDeuxiemeTacheLiee.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jLabelDeuxiemeTacheLiee.setText("Deuxième tâche liée :");
    jLabelDeuxiemeTacheLiee.setBounds(new Rectangle(18, 41, 209, 18));
    jBtnAjoutMultiLiaisons.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ajoutMultiLiaisons();
      }
    });
    jBtnAjoutMultiLiaisons.setBounds(new Rectangle(227, 135, 166, 19));
    jBtnAjoutMultiLiaisons.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jBtnAjoutMultiLiaisons.setToolTipText("");
    jBtnAjoutMultiLiaisons.setText("Ajouter multi liaison");
    jBtnAjoutMultiLiaisons.addMouseListener(new CadreChaine_jBtnAjoutMultiLiaisons_mouseAdapter(this));
    jScrollPane2.setBounds(new Rectangle(19, 158, 373, 148));
    jBtnSuppressionMultiLiaison.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        suppressionMultiLiaison();
      }
    });
    jBtnSuppressionMultiLiaison.setBounds(new Rectangle(18, 135, 166, 19));
    jBtnSuppressionMultiLiaison.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jBtnSuppressionMultiLiaison.setToolTipText("");
    jBtnSuppressionMultiLiaison.setText("Supprimer multi liaison");
    jBtnSuppressionMultiLiaison.addMouseListener(new CadreChaine_jBtnSuppressionMultiLiaison_mouseAdapter(this));
    jLabel1.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jLabel1.setText("Délai fixe entre le début de la liaison et la fin de la liaison :");
    jLabel1.setBounds(new Rectangle(19, 311, 375, 21));
    jTextFieldDelai.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    // The literal "so" is the default. In enregistre it means the delay is left unchanged.
    jTextFieldDelai.setText("so");
    jTextFieldDelai.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextFieldDelai.setBounds(new Rectangle(19, 332, 85, 19));
    jLabel2.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    jLabel2.setText("so : sans objet (délai actuel non modifié)");
    jLabel2.setBounds(new Rectangle(117, 330, 274, 21));
    this.getContentPane().add(jLabelTypePlanning);
    this.getContentPane().add(jLabelNumOperation);
    this.getContentPane().add(jLabelNumTache);
    this.getContentPane().add(jComboBoxNumDeuxieme);
    this.getContentPane().add(jLabelTacheAlier);
    this.getContentPane().add(jLabelPremiereALier);
    this.getContentPane().add(jLabelDeuxiemeTacheLiee);
    this.getContentPane().add(jComboBoxDeuxieme);
    this.getContentPane().add(jBtnChoixAutomatique);
    this.getContentPane().add(jComboBoxTypeLiaison);
    this.getContentPane().add(jLabelTypeLiaison);
    this.getContentPane().add(jBtnAjoutMultiLiaisons);
    this.getContentPane().add(jScrollPane2);
    this.getContentPane().add(jBtnSuppressionMultiLiaison);
    this.getContentPane().add(jBtnSupprimeChainage);
    this.getContentPane().add(jBtnValider);
    this.getContentPane().add(jBtnAnnuler);
    this.getContentPane().add(jLabel1);
    this.getContentPane().add(jTextFieldDelai);
    this.getContentPane().add(jLabel2);
    jScrollPane2.setViewportView(jTableMultiLiaison);
    jLabelPremiereALier.setText("jLabelPremiereALier");
    jLabelPremiereALier.setBounds(new Rectangle(44, 26, 352, 17));

    // The icon path is Start.javaHome joined directly to the file name, so that value must end
    // with a separator.
    Image icone = Toolkit.getDefaultToolkit().getImage(Start.javaHome + "fab1.png");
    this.setIconImage(icone);
    // These four components stay hidden. They hold context read by enregistre, annuler,
    // supprimeChainage and ajoutMultiLiaisons.
    jComboBoxNumDeuxieme.setVisible(false);
    jLabelTypePlanning.setVisible(false);
    jLabelNumOperation.setVisible(false);
    jLabelNumTache.setVisible(false);
    // Column 0 shows the name of the second task and column 1 shows the link type name. Both are
    // filled by remplitTableMultiLiaison.
    model.addColumn("deuxième tâche");
    model.addColumn("type liaison");
    // Seeds slot 0 with a count of 0, so the first call to ajoutMultiLiaisons or
    // remplitTableMultiLiaison finds an object there.
    ClassChaine chaine = new ClassChaine();
    chaine.nbChaines=0;
    tabChaine[0] = chaine;
  }

  JLabel jLabelTacheAlier = new JLabel();
  JLabel jLabelPremiereALier = new JLabel();
  JLabel jLabelDeuxiemeTacheLiee = new JLabel();
  /**
   * Its text is "O" or "T". That text decides which form receives the result in enregistre,
   * annuler and supprimeChainage.
   */
  JLabel jLabelTypePlanning = new JLabel();
  /**
   * Holds the visible names of candidate second tasks. Its indexes must line up with
   * jComboBoxNumDeuxieme.
   */
  JComboBox jComboBoxDeuxieme = new JComboBox();
  JComboBox jComboBoxTypeLiaison = new JComboBox();
  JLabel jLabelTypeLiaison = new JLabel();
  JButton jBtnValider = new JButton();
  JButton jBtnAnnuler = new JButton();
  JLabel jLabelNumOperation = new JLabel();
  /**
   * Holds the 1-based number of the first task, as text. enregistre parses it as a double.
   */
  JLabel jLabelNumTache = new JLabel();
  JButton jBtnSupprimeChainage = new JButton();
  /**
   * Hidden combo box that holds the second task numbers as integer strings, in the same order as
   * jComboBoxDeuxieme.
   */
  JComboBox jComboBoxNumDeuxieme = new JComboBox();
  JButton jBtnChoixAutomatique = new JButton();
  JButton jBtnAjoutMultiLiaisons = new JButton();
  /**
   * This model backs jTableMultiLiaison, and the table rows are rebuilt through it.
   */
  DefaultTableModel model = new DefaultTableModel();
  JTable jTableMultiLiaison = new JTable(model);
  JScrollPane jScrollPane2 = new JScrollPane();
  JButton jBtnSuppressionMultiLiaison = new JButton();
  JLabel jLabel1 = new JLabel();
  JTextField jTextFieldDelai = new JTextField();
  JLabel jLabel2 = new JLabel();

  /**
   * Builds one link from the dialog, stores it in the static chaine of the form chosen by the
   * planning type and ticks that form's chaining checkbox. For "T" it may also move the second
   * task's dates. The modified flag is set in every case.
   */
  public void enregistre() {
    ClassChaine chaine=new ClassChaine();
    if (jLabelTypePlanning.getText().compareTo("O")==0)
      chaine.typePlanning=1;
    if (jLabelTypePlanning.getText().compareTo("T")==0)
      chaine.typePlanning=2;
    int selection=jComboBoxDeuxieme.getSelectedIndex();
    // The visible index is copied to the hidden combo box, so the parsed number belongs to the
    // name the user chose.
    jComboBoxNumDeuxieme.setSelectedIndex(selection);
    chaine.noDeuxieme=Integer.parseInt((String)jComboBoxNumDeuxieme.getSelectedItem());
    chaine.noTypeLiaison=jComboBoxTypeLiaison.getSelectedIndex();
    // When enregistre is reached from valider the index is never -1. The fallback to 1 only
    // matters for other callers.
    if (chaine.noTypeLiaison==-1)
      chaine.noTypeLiaison=1;
    //mettre à jour les chaînes des tâches concernées
    if (chaine.typePlanning == 1) { //planning O
      CadreOperations.chaine = chaine;
      CadreOperations.jCheckBoxChainage.setSelected(true);
    }
    if (chaine.typePlanning == 2) { //planning T
      CadreOperationTaches.chaine = chaine;
      CadreOperationTaches.jCheckBoxChainage.setSelected(true);
      String sDelai = jTextFieldDelai.getText();
      // The literal "so" means the delay is left as it is. Any other text that does not parse as
      // an integer moves nothing, and the user is told so.
      if (sDelai.compareTo("so") != 0) { //i.e. le délai a changé ...
        try {
          int iDelai = Integer.parseInt(sDelai);
          //CRITIQUE : avant de modifier le délai, lire en fonction du type de liaison les délais initiaux.
          String sNoPremiereTache = jLabelNumTache.getText();
          double dNoPremiereTache = Double.parseDouble(sNoPremiereTache);
          double dNoSecondeTache = chaine.noDeuxieme;
          int iNoPremiereTache=(int)dNoPremiereTache;
          // The label number is 1-based, so 1 is subtracted to get the array index: "3" gives
          // tache[2]. The second number is used as it is.
          iNoPremiereTache--;
          int iNoSecondeTache=(int)dNoSecondeTache;
          //le délai fixe n'est appliqué qu'au type de liaison 1
          switch (chaine.noTypeLiaison) {
            case 1:
              //délai actuel entre la fin de la première tâche et le début de la seconde :
              int iDelaiActuel = CadreDeplacements.nbJours(CadrePrincipal.opTab[iNumOperation].tache[iNoPremiereTache].finTache,
                                                            CadrePrincipal.opTab[iNumOperation].tache[iNoSecondeTache].debutTache);
              // The offset is the entered delay less the current gap, so the second task's start
              // comes the entered delay after the first task's end. Both ends move by it, so its
              // duration is kept. For a current gap of 4 days and an entered delay of 2, both
              // dates shift by -2 days.
              int iDecalage = iDelai-iDelaiActuel;
              CadrePrincipal.opTab[iNumOperation].tache[iNoSecondeTache].debutTache
                      = CadreDeplacements.translation(CadrePrincipal.opTab[iNumOperation].tache[iNoSecondeTache].debutTache, iDecalage);
              CadrePrincipal.opTab[iNumOperation].tache[iNoSecondeTache].finTache
                      = CadreDeplacements.translation(CadrePrincipal.opTab[iNumOperation].tache[iNoSecondeTache].finTache, iDecalage);
              break;
            default:
              break;
          }

        } catch(NumberFormatException secx) {
          // Only a number that cannot be parsed reaches this warning. The link itself has already
          // been published above.
          JOptionPane.showMessageDialog(null, "Le délai saisi n'est pas un nombre entier de jours :\nil n'est pas appliqué.", "Attention !", JOptionPane.WARNING_MESSAGE);
        }
      }
    }
    // Set even when the delay was rejected, because the link was still saved.
    CadrePrincipal.modif=true;
  }

  /**
   * The window closes only after a link type is chosen. Otherwise a message appears and the window
   * stays open.
   */
  public void valider() {
    if (jComboBoxTypeLiaison.getSelectedIndex()!=-1) {
      enregistre();
      dispose();
    } else {
      // OK_OPTION is 0, so the sum gives the information message type.
      JOptionPane.showMessageDialog(null, "Il faut sélectionner le type de liaison.\n(Cliquez sur : Choix du type de liaison automatique)\n"
                                    +"La validation est abandonnée !", "Attention !", JOptionPane.OK_OPTION+JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Empty, because the button's action listener does the work.
   */
  public void jBtnValider_mouseClicked(MouseEvent e) {

  }

  /**
   * Cancelling ticks the form's chaining checkbox again instead of clearing it, and it publishes
   * no link before closing.
   */
  public void annuler() {
    if (jLabelTypePlanning.getText().compareTo("O")==0)
      CadreOperations.jCheckBoxChainage.setSelected(true);
    if (jLabelTypePlanning.getText().compareTo("T")==0)
      CadreOperationTaches.jCheckBoxChainage.setSelected(true);
    dispose();
  }

  public void jBtnAnnuler_mouseClicked(MouseEvent e) {

  }

  /**
   * Raises a global flag each time this window is activated. Nothing in this class lowers it
   * again.
   */
  public void this_windowActivated(WindowEvent e) {
    CadrePrincipal.fenetreDesactivee=true;
  }

  /**
   * Publishes an empty link (numbers -1, count 0) both to the form's static chaine and to slot 0
   * of that form's list. For "O" the list is reached through the CadrePrincipal.dlgCaOp instance,
   * and for "T" through a static field.
   */
  public void supprimeChainage() {
    ClassChaine chaine = new ClassChaine();
    chaine.noDeuxieme = -1;
    chaine.noPremier = -1;
    chaine.noTypeLiaison = -1;
    chaine.nbChaines=0;
    if (jLabelTypePlanning.getText().compareTo("O")==0) {
      CadreOperations.chaine = chaine;
      CadrePrincipal.dlgCaOp.tabChaine[0] = chaine;
      CadreOperations.jCheckBoxChainage.setSelected(false);
    }
    if (jLabelTypePlanning.getText().compareTo("T")==0) {
      CadreOperationTaches.chaine = chaine;
      CadreOperationTaches.tabChaine[0] = chaine;
      CadreOperationTaches.jCheckBoxChainage.setSelected(false);
    }
    // This rebuilds the table from this window's own tabChaine, which this method does not change,
    // just before the window is disposed.
    videRemplitTableMultiLiaison();
    remplitTableMultiLiaison();
    dispose();
  }

  public void jBtnSupprimeChainage_mouseClicked(MouseEvent e) {

  }

  /**
   * Always picks the second entry. setSelectedIndex throws IllegalArgumentException if the combo
   * box has fewer than two items.
   */
  public void choixAutomatique() {
    jComboBoxTypeLiaison.setSelectedIndex(1);
    // Called explicitly so the delay field is enabled at once, whatever the listeners have already
    // done.
    delaiDisponible();
  }

  public void jBtnChoixAutomatique_mouseClicked(MouseEvent e) {

  }

  public void videRemplitTableMultiLiaison() {
    //suppression des lignes depuis la fin pour n'en sauter aucune
    for (int i=model.getRowCount()-1; i>=0; i--)
      model.removeRow(i);
    // Once the first loop has run, the row count is 0, so this loop runs zero times.
    for (int i=0; i<model.getRowCount(); i++)
      model.removeRow(i);
  }

  /**
   * Appends one row per link, writing to row i on the assumption that the model starts empty. For
   * that reason videRemplitTableMultiLiaison is always called first.
   */
  public void remplitTableMultiLiaison() {
    int i=0;
    try {
      // The loop bound comes from the count stored in slot 0, not from the length of the array.
      while (i<tabChaine[0].nbChaines) {
        model.addRow(new Object[] {}); //construct an empty row
        // new String of a null name throws NullPointerException. The catch below then ends the
        // filling silently and keeps the rows already added.
        jTableMultiLiaison.getModel().setValueAt(new String(tabChaine[i].nomDeuxieme), i, 0);
        jTableMultiLiaison.getModel().setValueAt(new String(tabChaine[i].nomTypeLiaison), i, 1);
        i++;
      }
    } catch(NullPointerException e) {
    }
  }

  /**
   * Turns the multi-link controls off. The add and remove methods check isEnabled, so a direct
   * call to them also does nothing.
   */
  public void desactiveChaines() {
    jScrollPane2.setEnabled(false);
    jBtnAjoutMultiLiaisons.setEnabled(false);
    jBtnSuppressionMultiLiaison.setEnabled(false);
  }
  
  public void activeChaines() {
    jScrollPane2.setEnabled(true);
    jBtnAjoutMultiLiaisons.setEnabled(true);
    jBtnSuppressionMultiLiaison.setEnabled(true);
  }

  /**
   * Stores the new link at the index equal to the current count, then raises the count in slot 0.
   * With a count of 2 the link goes to tabChaine[2] and the count becomes 3.
   */
  public void ajoutMultiLiaisons() {
    if (jBtnAjoutMultiLiaisons.isEnabled()) {
      ClassChaine chaine=new ClassChaine();
      int selection=jComboBoxDeuxieme.getSelectedIndex();
      jComboBoxNumDeuxieme.setSelectedIndex(selection);
      chaine.noDeuxieme=Integer.parseInt((String)jComboBoxNumDeuxieme.getSelectedItem());
      chaine.noTypeLiaison=jComboBoxTypeLiaison.getSelectedIndex();
      if (chaine.noTypeLiaison==-1)
        chaine.noTypeLiaison=1;
      // Names are stored with the numbers so the table can show them without another lookup.
      chaine.nomPremier=jLabelPremiereALier.getText();
      chaine.nomDeuxieme=(String)jComboBoxDeuxieme.getSelectedItem();
      chaine.nomTypeLiaison=(String)jComboBoxTypeLiaison.getSelectedItem();
      int noChaine= 0;
      try {
        noChaine = tabChaine[0].nbChaines;
      }
      catch (NullPointerException e) {
      }
      // When the count is 0 the new link replaces the seed in slot 0, and the count is then raised
      // on that new object.
      tabChaine[noChaine] = chaine;
      tabChaine[0].nbChaines++;
      videRemplitTableMultiLiaison();
      remplitTableMultiLiaison();
    }
  }

  public void jBtnAjoutMultiLiaisons_mouseClicked(MouseEvent e) {

  }

  /**
   * Moves every link after the selected row one slot to the left, then lowers the count. With 4
   * links and row 1 selected, slots 2 and 3 move to 1 and 2, and the count becomes 3.
   */
  public void suppressionMultiLiaison() {
    if (jBtnSuppressionMultiLiaison.isEnabled()) {
      int selection=jTableMultiLiaison.getSelectedRow();
      if (selection!=-1) {
        //décalage des liaisons qui suivent la ligne sélectionnée
        int nbChaines = tabChaine[0].nbChaines;
        for (int i=0; i<nbChaines; i++) {
          // Table rows and tabChaine slots share indexes, because the table is always rebuilt from
          // slot 0 upward.
          if (i>selection) {
            tabChaine[i-1]=tabChaine[i];
          }
        }
        // The count is written after the shift, so it lands on whichever object now sits in slot
        // 0, even when row 0 was the one removed.
        tabChaine[0].nbChaines = nbChaines - 1;
        videRemplitTableMultiLiaison();
        remplitTableMultiLiaison();
      } else {
        JOptionPane.showMessageDialog(null, "Il faut sélectionner le chaînage à supprimer !", "Attention !", JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  public void jBtnSuppressionMultiLiaison_mouseClicked(MouseEvent e) {

  }

  /**
   * A fixed delay applies only to link type index 1, the same case that enregistre handles in its
   * switch. Any other index, including -1, disables the field and its labels.
   */
  public void delaiDisponible() {
  //le délai fixe n'est modifiable que pour le type de liaison 1
  int index = jComboBoxTypeLiaison.getSelectedIndex();
    if (index != 1) {
      jTextFieldDelai.setEnabled(false);
      jLabel1.setEnabled(false);
      jLabel2.setEnabled(false);
    }
    else {
      jTextFieldDelai.setEnabled(true);
      jLabel1.setEnabled(true);
      jLabel2.setEnabled(true);
    }
  }

  /**
   * Fires when the user changes the selection, and also after setSelectedIndex in
   * choixAutomatique.
   */
  public void jComboBoxTypeLiaison_actionPerformed(ActionEvent e) {
    delaiDisponible();
  }

  /**
   * Fires on any property change of the combo box, including layout and enabled changes, so
   * delaiDisponible may run often.
   */
  public void jComboBoxTypeLiaison_propertyChange(PropertyChangeEvent evt) {
    delaiDisponible();
  }

}

/**
 * Forwards action events from the link type combo box to the frame.
 */
class CadreChaine_jComboBoxTypeLiaison_actionAdapter implements java.awt.event.ActionListener {
  CadreChaine adaptee;

  CadreChaine_jComboBoxTypeLiaison_actionAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxTypeLiaison_actionPerformed(e);
  }
}

/**
 * Forwards property changes from the link type combo box to the frame.
 */
class CadreChaine_jComboBoxTypeLiaison_propertyChangeAdapter implements java.beans.PropertyChangeListener {
  CadreChaine adaptee;

  CadreChaine_jComboBoxTypeLiaison_propertyChangeAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jComboBoxTypeLiaison_propertyChange(e);
  }
}

/**
 * Only window activation is handled. It forwards to this_windowActivated.
 */
class CadreChaine_this_windowAdapter extends java.awt.event.WindowAdapter {
  private CadreChaine adaptee;
  CadreChaine_this_windowAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}
/**
 * Forwards mouse clicks to an empty handler. The Valider button's behaviour comes from its action
 * listener.
 */
class CadreChaine_jBtnValider_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreChaine adaptee;

  CadreChaine_jBtnValider_mouseAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnValider_mouseClicked(e);
  }
}

class CadreChaine_jBtnAnnuler_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreChaine adaptee;

  CadreChaine_jBtnAnnuler_mouseAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAnnuler_mouseClicked(e);
  }
}



class CadreChaine_jBtnSupprimeChainage_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreChaine adaptee;

  CadreChaine_jBtnSupprimeChainage_mouseAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnSupprimeChainage_mouseClicked(e);
  }
}

/**
 * Forwards mouse clicks on the add button to an empty handler. Adding happens through the button's
 * action listener.
 */
class CadreChaine_jBtnAjoutMultiLiaisons_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreChaine adaptee;

  CadreChaine_jBtnAjoutMultiLiaisons_mouseAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAjoutMultiLiaisons_mouseClicked(e);
  }
}

class CadreChaine_jBtnChoixAutomatique_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreChaine adaptee;

  CadreChaine_jBtnChoixAutomatique_mouseAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnChoixAutomatique_mouseClicked(e);
  }
}

/**
 * Forwards mouse clicks on the remove button to an empty handler. Removal happens through the
 * button's action listener.
 */
class CadreChaine_jBtnSuppressionMultiLiaison_mouseAdapter extends java.awt.event.MouseAdapter {
  CadreChaine adaptee;

  CadreChaine_jBtnSuppressionMultiLiaison_mouseAdapter(CadreChaine adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnSuppressionMultiLiaison_mouseClicked(e);
  }
}
