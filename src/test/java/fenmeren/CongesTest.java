/*
 * End-to-end tests of the holidays window CadreConges, driven through the running program. Before
 * each test the program is started, CadrePrincipal.coTab is reset to an empty table and the window
 * is opened from the main menu; the tests then click buttons and cells and check the periods kept
 * in coTab and shown in jTableConges. Element 0 of coTab carries the period count and display
 * settings, which must survive changes. The tests cover dated and weekly periods, date entry by
 * dialog and by right click, cancelling, deleting, public holidays and saving across a restart.
 */
package fenmeren;

import static fenmeren.Programme.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CongesTest {
  CadreConges fenetre;

  @BeforeEach
  void ouvre() throws Exception {
    demarre();
    // Reset before opening, so each test sees an empty list whatever earlier tests left in this
    // shared static.
    surEdt(() -> CadrePrincipal.coTab = CadrePrincipal.congesVide());
    lance(() -> cadre.jMenuItemConges.doClick());
    fenetre = attendFenetre(CadreConges.class);
  }

  @AfterEach
  void fermeture() throws Exception {
    fermeTout();
  }

  /**
   * Joins each period's start text, with "+" after those whose decompteConges is set; e.g. a
   * counted Monday then an uncounted Tuesday give "lundi+ mardi".
   */
  static String periodes() {
    String s = "";
    for (int i = 0; i < CadrePrincipal.coTab[0].nbConges; i++) {
      s += CadrePrincipal.coTab[i].sDateDebut + (CadrePrincipal.coTab[i].decompteConges ? "+ " : " ");
    }
    return s.trim();
  }

  @Test
  void ajouterUnePeriodePuisSaisirSesDates() throws Exception {
    surEdt(() -> fenetre.jBtnAjoutConges.doClick());
    assertEquals(1, CadrePrincipal.coTab[0].nbConges);
    clicCellule(fenetre.jTableConges, 0, 1);
    DialogueDate debut = attendFenetre(DialogueDate.class);
    assertEquals("la date de début de congés", debut.jLabel2.getText());
    surEdt(() -> debut.jTextField1.setText("1/8/2024"));
    surEdt(() -> debut.jBtnOK.doClick());
    attendEdt();
    assertEquals("01/08/2024", CadrePrincipal.coTab[0].sDateDebut);
    assertEquals("01/08/2024", new SimpleDateFormat("dd/MM/yyyy").format(CadrePrincipal.coTab[0].dateDebut));

    clicCellule(fenetre.jTableConges, 0, 2);
    DialogueDate fin = attendFenetre(DialogueDate.class, d -> d != debut);
    // Months are zero-based in GregorianCalendar, so 7 is August; setting the spinner fills the
    // text field through its change listener.
    surEdt(() -> fin.jSpinnerDate.setValue(new java.util.GregorianCalendar(2024, 7, 15).getTime()));
    assertEquals("15/08/2024", fin.jTextField1.getText());
    surEdt(() -> fin.jBtnOK.doClick());
    attendEdt();
    assertEquals("15/08/2024", CadrePrincipal.coTab[0].sDateFin);
    assertEquals("15/08/2024", fenetre.jTableConges.getModel().getValueAt(0, 2));
  }

  @Test
  void unClicDroitSaisitLaDateDeLaCelluleCliquee() throws Exception {
    JTable table = fenetre.jTableConges;
    surEdt(() -> {
      fenetre.jBtnLundi.doClick();
      fenetre.jBtnJeudi.doClick();
      table.changeSelection(0, 2, false, false);
    });
    // The right click targets row 1, column 1 while row 0, column 2 is selected; the prompt must
    // start from the clicked cell's text and the answer must land on period 1, leaving row 0
    // untouched.
    lance(() -> table.dispatchEvent(clicSurCellule(table, 1, 1, MouseEvent.BUTTON3)));
    JDialog dialogue = attendFenetre(JDialog.class, d -> trouve(d, JOptionPane.class) != null);
    JOptionPane pane = trouve(dialogue, JOptionPane.class);
    assertTrue(String.valueOf(pane.getMessage()).startsWith("Saisie de la date de début"));
    assertEquals("jeudi", pane.getInitialSelectionValue());
    saisit("05/09/2024");
    attendEdt();
    assertEquals("05/09/2024", CadrePrincipal.coTab[1].sDateDebut);
    assertEquals("lundi", CadrePrincipal.coTab[0].sDateFin);
    assertEquals("05/09/2024", table.getModel().getValueAt(1, 1));

    // An end text that is not a date brings the format warning; the text is still kept in sDateFin
    // while dateFin stays null.
    lance(() -> table.dispatchEvent(clicSurCellule(table, 1, 2, MouseEvent.BUTTON3)));
    saisit("jeudi");
    assertTrue(repondOK().contains("n'est pas au format"));
    assertEquals("jeudi", CadrePrincipal.coTab[1].sDateFin);
    assertNull(CadrePrincipal.coTab[1].dateFin);
  }

  @Test
  void annulerLaCouleurOuLaDateGardeLaPeriode() throws Exception {
    surEdt(() -> fenetre.jBtnAjoutConges.doClick());
    classConges periode = CadrePrincipal.coTab[0];
    Date debut = new GregorianCalendar(2024, 7, 1).getTime();
    periode.couleur = Color.blue;
    periode.sDateDebut = "01/08/2024";
    periode.dateDebut = debut;
    // Cancelling the colour chooser, opened from column 4, and the date dialog, opened from column
    // 1, must both leave the values set above in place.
    clicCellule(fenetre.jTableConges, 0, 4);
    assertEquals(Color.blue, choisitCouleur(null));
    assertEquals(Color.blue, periode.couleur);
    clicCellule(fenetre.jTableConges, 0, 1);
    DialogueDate dialogue = attendFenetre(DialogueDate.class);
    surEdt(() -> dialogue.jBtnAnnuler.doClick());
    attendEdt();
    assertEquals("01/08/2024", periode.sDateDebut);
    assertEquals(debut, periode.dateDebut);
  }

  @Test
  void ajouterUnCongeHebdomadaire() throws Exception {
    surEdt(() -> fenetre.jBtnLundi.doClick());
    assertEquals("lundi+", periodes());
    assertEquals("lundi", CadrePrincipal.coTab[0].sDateFin);
    assertEquals(1, fenetre.jTableConges.getRowCount());
  }

  @Test
  void supprimerUnePeriodeGardeLeDecompteDesAutres() throws Exception {
    surEdt(() -> {
      fenetre.jBtnLundi.doClick();
      fenetre.jBtnMardi.doClick();
      fenetre.jBtnAjoutConges.doClick();
      // Display settings live on element 0, so they are set there to check they survive when row 0
      // itself is deleted.
      CadrePrincipal.coTab[0].bAfficheCongesParDessusTaches = true;
      CadrePrincipal.coTab[0].iPositionSommetConges = 3;
      fenetre.jTableConges.changeSelection(0, 0, false, false);
    });
    lance(() -> fenetre.jBtnSuppressionConges.doClick());
    repond(JOptionPane.YES_OPTION);
    attendEdt();
    assertEquals("mardi+", periodes());
    assertEquals(2, CadrePrincipal.coTab[0].nbConges);
    // The dated period added last has moved to slot 1 and, unlike Tuesday, is not counted.
    assertFalse(CadrePrincipal.coTab[1].decompteConges);
    assertTrue(CadrePrincipal.coTab[0].bAfficheCongesParDessusTaches);
    assertEquals(3, CadrePrincipal.coTab[0].iPositionSommetConges);
    assertEquals(2, fenetre.jTableConges.getRowCount());
  }

  @Test
  void joursFeries2024SansDoublon() throws Exception {
    // Waits until the year list is filled before selecting 2024.
    attend(() -> fenetre.jComboBoxJoursFeriesAnnee.getItemCount() > 0);
    surEdt(() -> {
      fenetre.jComboBoxJoursFeriesAnnee.setSelectedItem("2024");
      fenetre.jButtonAjoutJoursFeries.doClick();
    });
    String feries = periodes();
    // Eleven 2024 holidays: Easter Monday 01/04 is kept, Easter Sunday 31/03 is not; a second
    // click must then add nothing.
    assertEquals(11, CadrePrincipal.coTab[0].nbConges);
    assertTrue(feries.contains("01/04/2024+"));
    assertFalse(feries.contains("31/03/2024"));
    surEdt(() -> fenetre.jButtonAjoutJoursFeries.doClick());
    assertEquals(feries, periodes());
    assertEquals(11, fenetre.jTableConges.getRowCount());
  }

  @Test
  void validerPuisRedemarrerRelitLesPeriodes() throws Exception {
    surEdt(() -> fenetre.jBtnJeudi.doClick());
    surEdt(() -> fenetre.jBtnValider.doClick());
    assertFalse(fenetre.isShowing());
    assertTrue(CadrePrincipal.modifConges);
    // Emptying coTab before restarting proves the Thursday comes back from what Valider saved, not
    // from memory.
    surEdt(() -> CadrePrincipal.coTab = CadrePrincipal.congesVide());
    redemarre();
    assertEquals("jeudi+", periodes());
  }

  @Test
  void supprimerSansSelectionNeChangeRien() throws Exception {
    surEdt(() -> {
      fenetre.jBtnLundi.doClick();
      fenetre.jTableConges.clearSelection();
    });
    lance(() -> fenetre.jBtnSuppressionConges.doClick());
    assertTrue(repondOK().startsWith("Vous devez sélectionner"));
    assertEquals("lundi+", periodes());
  }
}
