/*
 * Tests the preferences window, the font chooser it opens and the window that sets fonts and
 * colours for selected tasks. Before each test, CadrePrincipal's static preference and chaining
 * objects are replaced with fresh ones, and operation 0 gets three tasks, MAC, PLB and ELE. Each
 * test opens a window from the main menu and drives its colour, file and font dialogs through
 * Programme's helpers. It then reads the static fields back after Valider, or after saving a file
 * and opening it again.
 */
package fenmeren;

import static fenmeren.Programme.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PreferencesTest {

  @BeforeEach
  void demarrage() throws Exception {
    demarre();
    surEdt(() -> {
      // Fresh objects, so values set by one test cannot reach the next.
      CadrePrincipal.pr = new ClassPreferences();
      CadrePrincipal.ch = new ClassChaine();
      CadrePrincipal.opTab = new ClassOperation[] { new ClassOperation() };
      for (String abreviation : new String[] { "MAC", "PLB", "ELE" }) {
        tache t = new tache();
        t.abreviation = abreviation;
        CadrePrincipal.ajouteTacheOperation(t);
      }
    });
  }

  @AfterEach
  void fermeture() throws Exception {
    fermeTout();
  }

  static CadrePreferences preferences() throws Exception {
    lance(() -> Programme.cadre.jMenuItemPreferences.doClick());
    return attendFenetre(CadrePreferences.class);
  }

  /**
   * Waits for the font chooser to be filled, which it does when it is activated.
   */
  static CadrePolice police() throws Exception {
    // The size combo is filled when the chooser is activated, so a non-empty combo signals that it
    // is ready. attendEdt then lets the rest of the posted work finish.
    CadrePolice police = attendFenetre(CadrePolice.class);
    attend(() -> police.jCmbTaillePolice.getItemCount() > 0);
    attendEdt();
    return police;
  }

  @Test
  void cocherUneCaseEtValiderGardeLesAutresPreferences() throws Exception {
    // These values are not touched by the box that gets ticked; Valider must keep all of them.
    // affichageNbJours is never set here, yet the test expects it to be true afterwards.
    CadrePrincipal.pr.marcheGauche = 120;
    CadrePrincipal.pr.dimancheAffichage = true;
    CadrePrincipal.pr.dimancheCouleur = Color.green;
    CadrePrincipal.pr.affichageMontant = true;
    CadrePrincipal.ch.ligne = true;
    CadrePreferences fenetre = preferences();
    assertEquals("120", fenetre.jTextFieldMargeGauche.getText());
    surEdt(() -> fenetre.jCheckBoxAlertesChevauchementsTaches.setSelected(true));
    surEdt(() -> fenetre.jBtnValider.doClick());
    assertFalse(fenetre.isShowing());
    assertTrue(CadrePrincipal.pr.alertesChevauchementsTaches);
    assertEquals(120, CadrePrincipal.pr.marcheGauche);
    assertEquals(Color.green, CadrePrincipal.pr.dimancheCouleur);
    assertTrue(CadrePrincipal.pr.affichageMontant);
    assertTrue(CadrePrincipal.pr.affichageNbJours);
    assertTrue(CadrePrincipal.ch.ligne);
  }

  @Test
  void lesCouleursPartentDeLeurProprePreference() throws Exception {
    CadrePrincipal.pr.couleurLignesHorizontales = Color.orange;
    CadrePrincipal.pr.cLigneSemainePlanningsAnnuels = Color.cyan;
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jBtnCouleurLignesHorizontales.doClick());
    // choisitCouleur returns the colour the chooser started from, so each button must open its
    // chooser on its own preference: orange for the horizontal lines and cyan for the week lines.
    assertEquals(Color.orange, choisitCouleur(Color.magenta));
    lance(() -> fenetre.jButtoncLigneSemainePlanningsAnnuels.doClick());
    JDialog semaines = attendFenetre(JDialog.class, d -> trouve(d, JColorChooser.class) != null);
    assertTrue(semaines.getTitle().contains("semaines"));
    assertEquals(Color.cyan, choisitCouleur(Color.pink));
    // The boxes are ticked before Valider, and the colours just chosen, magenta and pink, are
    // expected to be saved.
    surEdt(() -> {
      fenetre.jCheckBoxLignesHorizontales.setSelected(true);
      fenetre.jCheckBoxbAffichageLigneSemainePlanningsAnnuels.setSelected(true);
      fenetre.jBtnValider.doClick();
    });
    assertEquals(Color.magenta, CadrePrincipal.pr.couleurLignesHorizontales);
    assertEquals(Color.pink, CadrePrincipal.pr.cLigneSemainePlanningsAnnuels);
  }

  @Test
  void annulerUnChoixDeCouleurGardeLaCouleur() throws Exception {
    CadrePrincipal.pr.couleurLignesHorizontales = Color.orange;
    CadrePrincipal.pr.dimancheCouleur = Color.green;
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jBtnCouleurLignesHorizontales.doClick());
    // A null answer cancels the chooser; after Valider, both colours must still hold their earlier
    // values.
    choisitCouleur(null);
    lance(() -> fenetre.jBtnDimanchesCouleur.doClick());
    choisitCouleur(null);
    surEdt(() -> {
      fenetre.jCheckBoxLignesHorizontales.setSelected(true);
      fenetre.jCheckBoxAffichageDimanches.setSelected(true);
      fenetre.jBtnValider.doClick();
    });
    assertEquals(Color.orange, CadrePrincipal.pr.couleurLignesHorizontales);
    assertEquals(Color.green, CadrePrincipal.pr.dimancheCouleur);
  }

  @Test
  void enregistrerPuisOuvrirUnFichierPrf() throws Exception {
    // The name is given without an extension and saving is expected to add ".prf"; any file left
    // from an earlier run is deleted first.
    File fichier = new File(Start.javaUserPath, "preferences-essai");
    new File(fichier.getPath() + ".prf").delete();
    CadrePrincipal.pr.margeHaute = 33;
    CadrePrincipal.pr.policeDefaut = new Font("Serif", Font.BOLD, 15);
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jMenuItemEnregistrerFichierPreferences.doClick());
    choisitFichier(fichier);
    attendEdt();
    assertTrue(new File(fichier.getPath() + ".prf").exists());
    surEdt(() -> {
      // Fresh preferences are shown in the open window, so the margin field reads "0" until the
      // file is opened again.
      CadrePrincipal.pr = new ClassPreferences();
      CadrePrincipal.afficheContenuPreferences();
    });
    assertEquals("0", fenetre.jTextFieldMargeHaute.getText());
    lance(() -> fenetre.jMenuItemOuvrirFichierPréférences.doClick());
    choisitFichier(new File(fichier.getPath() + ".prf"));
    attendEdt();
    assertEquals(33, CadrePrincipal.pr.margeHaute);
    assertEquals(new Font("Serif", Font.BOLD, 15), CadrePrincipal.pr.policeDefaut);
    // Opening the file updates both the text field and the slider, not only the stored preference.
    assertEquals("33", fenetre.jTextFieldMargeHaute.getText());
    assertEquals(33, fenetre.jSliderMargeHaute.getValue());
  }

  @Test
  void choisirLeDossierParDefaut() throws Exception {
    File dossier = new File(Start.javaUserPath);
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jBtnDossierDefaut.doClick());
    choisitFichier(dossier);
    attendEdt();
    // The chosen folder is stored with "/" appended. Afterwards the shared file chooser must be
    // back to selecting files, with the accept-all filter.
    assertEquals(dossier.getPath() + "/", CadrePrincipal.pr.snomCheminDefaut);
    assertEquals(JFileChooser.FILES_ONLY, fenetre.jFileChooser1.getFileSelectionMode());
    assertTrue(fenetre.jFileChooser1.isAcceptAllFileFilterUsed());
  }

  @Test
  void suppressionDuChainageDesTaches() throws Exception {
    tache[] taches = CadrePrincipal.opTab[0].tache;
    for (int i = 0; i < 3; i++) {
      taches[i].chainage = true;
      taches[i].chaine = new ClassChaine();
      taches[i].chaine.noDeuxieme = 2;
      taches[i].tabChaine[0].nbChaines = 2;
    }
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jBtnSuppressionChainage.doClick());
    repond(JOptionPane.YES_OPTION);
    assertTrue(repondOK().contains("terminée"));
    for (int i = 0; i < 3; i++) {
      assertFalse(taches[i].chainage);
      assertEquals(-1, taches[i].chaine.noDeuxieme);
      assertEquals(0, taches[i].tabChaine[0].nbChaines);
    }
  }

  /**
   * Opened from the default font menu, the chooser shows "18" in its type label and "10" as the
   * size. Style index 1 is expected to give Font.BOLD, so with size 14 the result is Font(nom,
   * BOLD, 14).
   */
  @Test
  void policeParDefautChoisie() throws Exception {
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jMenuItemPoliceDefaut.doClick());
    CadrePolice police = police();
    assertEquals("18", police.jLblTypePolice.getText());
    assertEquals("10", police.jTextTaille.getText());
    String nom = police.listOfFonts[1].getFontName();
    surEdt(() -> {
      police.jListPolices.setSelectedIndex(1);
      police.jListStyle.setSelectedIndex(1);
      police.jTextTaille.setText("14");
      police.jBtnValider.doClick();
    });
    assertEquals(new Font(nom, Font.BOLD, 14), CadrePrincipal.pr.policeDefaut);
    assertFalse(police.isShowing());
  }

  @Test
  void unNomDePoliceHorsDeLaListeResteAuRetourDansLaFenetre() throws Exception {
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jMenuItemPoliceDefaut.doClick());
    CadrePolice police = police();
    surEdt(() -> {
      police.jListPolices.clearSelection();
      police.jLblPolice.setText("PoliceAbsente");
      police.jCmbTaillePolice.setSelectedItem("12");
      for (WindowListener activation : police.getWindowListeners()) {
        activation.windowActivated(new WindowEvent(police, WindowEvent.WINDOW_ACTIVATED));
      }
      police.jBtnValider.doClick();
    });
    assertEquals(new Font("PoliceAbsente", Font.PLAIN, 12), CadrePrincipal.pr.policeDefaut);
  }

  @Test
  void uneTailleVideDonneNeuf() throws Exception {
    CadrePreferences fenetre = preferences();
    lance(() -> fenetre.jMenuItemPoliceDefaut.doClick());
    CadrePolice police = police();
    surEdt(() -> {
      police.jTextTaille.setText("");
      police.jBtnValider.doClick();
    });
    assertEquals(9, CadrePrincipal.pr.policeDefaut.getSize());
  }

  /**
   * With no indices given, the selection is empty.
   */
  CadrePoliceCouleur policesCouleurs(int... selection) throws Exception {
    surEdt(() -> CadrePrincipal.jListPlanning.setSelectedIndices(selection));
    lance(() -> Programme.cadre.jMenuItemPoliceCouleur.doClick());
    CadrePoliceCouleur fenetre = attendFenetre(CadrePoliceCouleur.class);
    attendEdt();
    return fenetre;
  }

  @Test
  void uneCouleurEtUnePolicePourLesTachesSelectionnees() throws Exception {
    CadrePoliceCouleur fenetre = policesCouleurs(0, 2);
    assertArrayEquals(new int[] { 0, 2 }, fenetre.selectedIndices);
    clicCellule(fenetre.jTable1, 1, 4);
    choisitCouleur(Color.red);
    assertEquals("255-0-0", CadrePoliceCouleur.contenuTable[1][3]);
    clicCellule(fenetre.jTable1, 1, 1);
    CadrePolice police = police();
    assertEquals("8", police.jLblTypePolice.getText());
    String nom = police.listOfFonts[0].getFontName();
    surEdt(() -> {
      police.jListPolices.setSelectedIndex(0);
      police.jTextTaille.setText("16");
      police.jBtnValider.doClick();
    });
    surEdt(() -> fenetre.jBtnValider.doClick());
    tache[] taches = CadrePrincipal.opTab[0].tache;
    assertEquals(Color.red, taches[0].couleur);
    assertEquals(Color.red, taches[2].couleur);
    assertEquals(new Font(nom, Font.PLAIN, 16), taches[2].police);
    assertNull(taches[1].couleur);
    assertNull(taches[1].police);
    JList liste = CadrePrincipal.jListPlanning;
    assertEquals(Color.red, liste.getCellRenderer()
        .getListCellRendererComponent(liste, liste.getModel().getElementAt(0), 0, false, false).getForeground());
  }

  @Test
  void enregistrerPuisOuvrirUnFichierPoc() throws Exception {
    File fichier = new File(Start.javaUserPath, "polices-essai");
    new File(fichier.getPath() + ".poc").delete();
    CadrePoliceCouleur fenetre = policesCouleurs();
    surEdt(() -> {
      CadrePoliceCouleur.dixCouleursProvi[2] = Color.blue;
      CadreOperations.dixPolicesProvi[2] = new Font("Serif", Font.ITALIC, 13);
    });
    lance(() -> fenetre.jMenuItemEnregistrerFichierPoliceCouleur.doClick());
    choisitFichier(fichier);
    attendEdt();
    surEdt(() -> {
      CadrePoliceCouleur.dixCouleursProvi[2] = Color.white;
      CadreOperations.dixPolicesProvi[2] = null;
    });
    lance(() -> fenetre.jMenuItemOuvrirFichierPoliceCouleur.doClick());
    choisitFichier(new File(fichier.getPath() + ".poc"));
    attendEdt();
    assertEquals(Color.blue, CadrePoliceCouleur.dixCouleursProvi[2]);
    assertEquals(new Font("Serif", Font.ITALIC, 13), CadreOperations.dixPolicesProvi[2]);
  }
}
