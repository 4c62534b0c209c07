/*
 * Tests the financial table preview: apercu fills operation 0 with a given number of tasks and
 * opens the preview from the main menu, and the tests then check its title, the rows it paints,
 * the PDF it writes and how it moves to a second page. Every test shares the one program started
 * by demarre, and fermeture closes the other windows after each test so attendFenetre finds only
 * the new preview. clic posts a button click and answers any option pane until the preview has
 * closed.
 */
package fenmeren;

import static fenmeren.Programme.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

class ImpressionTest {

  @AfterEach
  void fermeture() throws Exception {
    fermeTout();
  }

  /**
   * Operation 0 is replaced by a fresh one before the tasks are added, so tasks from earlier tests
   * do not change the page count. Abbreviations cycle through three prefixes with the index
   * appended: three tasks give MAC0, PLB1 and ELE2. The menu click is posted with lance so this
   * thread stays free to wait for the window.
   */
  static ImpCadreFinanceGlobal apercu(int nbTaches) throws Exception {
    demarre();
    surEdt(() -> {
      CadrePrincipal.opTab = new ClassOperation[] { new ClassOperation() };
      for (int i = 0; i < nbTaches; i++) {
        tacheTableau ta = new tacheTableau();
        ta.abreviation = new String[] { "MAC", "PLB", "ELE" }[i % 3] + i;
        ta.denomination = "Tâche " + i;
        CadrePrincipal.ajouteTacheOperation(ta);
      }
    });
    lance(() -> Programme.cadre.jMenuItemTableauFinancier.doClick());
    return attendFenetre(ImpCadreFinanceGlobal.class);
  }

  /**
   * Clicks a button of the preview, answers the messages it shows, and waits for the preview to
   * close.
   */
  static void clic(ImpCadreFinanceGlobal apercu, JButton bouton) throws Exception {
    lance(() -> bouton.dispatchEvent(clicSouris(bouton, 1)));
    // Polls at most 400 times, 20 ms apart, which is about 8 seconds. Any option pane shown
    // meanwhile is answered with OK so that it cannot keep the preview open, and the assert fails
    // if the preview still shows afterwards.
    for (int i = 0; i < 400 && apercu.isShowing(); i++) {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w instanceof JDialog && trouve((JDialog) w, JOptionPane.class) != null) {
          repondOK();
        }
      }
      Thread.sleep(20);
    }
    assertFalse(apercu.isShowing());
  }

  static void boutonsSansChevauchement(ImpCadreFinanceGlobal apercu) {
    assertFalse(apercu.jBtnImprimerPDF.getBounds().intersects(apercu.jBtnImprimer.getBounds()));
    assertFalse(apercu.jBtnImprimerPDF.getBounds().intersects(apercu.jBtnAnnuler.getBounds()));
  }

  @Test
  void lApercuDessineLesLignesDesTaches() throws Exception {
    ImpCadreFinanceGlobal apercu = apercu(3);
    assertEquals("Prévisualisation récapitulatif (1/1)", apercu.getTitle());
    assertEquals("PLB1", ImpCadreFinanceGlobal.contTable[1][1]);
    boutonsSansChevauchement(apercu);
    BufferedImage image = new BufferedImage(apercu.jPanel1.getWidth(), apercu.jPanel1.getHeight(), BufferedImage.TYPE_INT_RGB);
    surEdt(() -> {
      Graphics2D g = image.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, image.getWidth(), image.getHeight());
      apercu.jPanel1.paint(g);
      g.dispose();
    });
    // Each row is a band 9 pixels tall, with bands 11 pixels apart starting at y 52: row 0 covers
    // y 52 to 60 and row 2 covers y 74 to 82. Ten pixels at each side are skipped. The first three
    // bands must hold ink and the fourth, y 85 to 93, must stay blank, because there are only
    // three tasks.
    for (int ligne = 0; ligne < 4; ligne++) {
      boolean encre = false;
      for (int y = 52 + ligne * 11; y < 61 + ligne * 11; y++) {
        for (int x = 10; x < image.getWidth() - 10; x++) {
          encre |= image.getRGB(x, y) != Color.white.getRGB();
        }
      }
      assertEquals(ligne < 3, encre, "ligne " + ligne);
    }
  }

  @Test
  void leBoutonPdfEcritLeTableau() throws Exception {
    File pdf = new File(Start.javaUserPath + "Tableau financier.pdf");
    // Deleted first so that exists() proves this run wrote the file.
    pdf.delete();
    ImpCadreFinanceGlobal apercu = apercu(3);
    clic(apercu, apercu.jBtnImprimerPDF);
    assertTrue(pdf.exists());
    PdfReader lecteur = new PdfReader(pdf.getPath());
    assertEquals(1, lecteur.getNumberOfPages());
    String texte = new PdfTextExtractor(lecteur).getTextFromPage(1);
    lecteur.close();
    assertTrue(texte.contains("MAC0") && texte.contains("PLB1") && texte.contains("ELE2"), texte);
    assertTrue(texte.contains("Tableau financier"));
  }

  @Test
  void cinquanteTachesDonnentUneDeuxiemePage() throws Exception {
    ImpCadreFinanceGlobal premiere = apercu(50);
    assertEquals("Prévisualisation récapitulatif (1/2)", premiere.getTitle());
    // Set before the click so the test can check that the flag carries over to the second preview.
    premiere.impressionExterne = true;
    clic(premiere, premiere.jBtnImprimerPDF);
    // The predicate skips the first preview, so only a newly opened window can match.
    ImpCadreFinanceGlobal seconde = attendFenetre(ImpCadreFinanceGlobal.class, f -> f != premiere);
    assertEquals("Prévisualisation récapitulatif (2/2)", seconde.getTitle());
    assertTrue(seconde.impressionExterne);
    // The second page covers rows 45 to 50 of the 50 tasks.
    assertEquals(45, ImpCadreFinanceGlobal.iNoPremiereLigneImprimee);
    assertEquals(50, ImpCadreFinanceGlobal.iNoDerniereLigneImprimee);
    boutonsSansChevauchement(seconde);
  }

  @Test
  void imprimerSansImprimantePasseALaPageSuivante() throws Exception {
    ImpCadreFinanceGlobal premiere = apercu(50);
    // The print button is expected to close page 1 and open page 2 just as the PDF button does,
    // with clic answering any messages it shows.
    clic(premiere, premiere.jBtnImprimer);
    ImpCadreFinanceGlobal seconde = attendFenetre(ImpCadreFinanceGlobal.class, f -> f != premiere);
    assertEquals("Prévisualisation récapitulatif (2/2)", seconde.getTitle());
    boutonsSansChevauchement(seconde);
  }
}
