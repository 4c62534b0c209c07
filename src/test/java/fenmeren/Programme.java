package fenmeren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Starts the program once per test run, as Start.main does, and drives its windows: actions that
 * open a modal window run later on the event thread, and the tests answer the dialogs.
 */
class Programme {
  static CadrePrincipal cadre;

  static synchronized CadrePrincipal demarre() throws Exception {
    // Start.main runs once per test run; later tests reuse the same main window.
    if (cadre == null) {
      Start.main(new String[0]);
      cadre = attendFenetre(CadrePrincipal.class);
    }
    return cadre;
  }

  static void surEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /**
   * invokeLater, so an action that opens a modal window does not block the test thread, which then
   * answers it.
   */
  static void lance(Runnable action) {
    SwingUtilities.invokeLater(action);
  }

  static <T extends Window> T attendFenetre(Class<T> type) throws Exception {
    return attendFenetre(type, w -> true);
  }

  static <T extends Window> T attendFenetre(Class<T> type, Predicate<T> condition) throws Exception {
    // 200 rounds of 50 ms give a window about ten seconds to show.
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && type.isInstance(w) && condition.test(type.cast(w))) {
          return type.cast(w);
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("fenêtre absente : " + type.getSimpleName());
  }

  /**
   * Waits for an option pane, answers it with the given value and returns its message.
   */
  static String repond(Object valeur) throws Exception {
    JDialog dialogue = attendFenetre(JDialog.class, d -> trouve(d, JOptionPane.class) != null);
    JOptionPane pane = trouve(dialogue, JOptionPane.class);
    String message = String.valueOf(pane.getMessage());
    // Set later on the event thread. The pane then closes its dialog.
    lance(() -> pane.setValue(valeur));
    attend(() -> !dialogue.isShowing());
    return message;
  }

  static String repondOK() throws Exception {
    return repond(JOptionPane.OK_OPTION);
  }

  /**
   * Types the given text into the open input box, answers it with OK and returns its message.
   */
  static String saisit(String texte) throws Exception {
    JDialog dialogue = attendFenetre(JDialog.class, d -> trouve(d, JOptionPane.class) != null);
    JOptionPane pane = trouve(dialogue, JOptionPane.class);
    surEdt(() -> pane.setInputValue(texte));
    return repondOK();
  }

  /**
   * Waits, five seconds at most, until the condition holds.
   */
  static void attend(BooleanSupplier condition) throws Exception {
    // 250 rounds of 20 ms is five seconds. A timeout returns silently, so callers assert the
    // result themselves.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
    }
  }

  /**
   * A left click, as the listeners of the component receive it.
   */
  static MouseEvent clicSouris(Component composant, int nbClics) {
    return new MouseEvent(composant, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, nbClics, false, MouseEvent.BUTTON1);
  }

  /**
   * A click of the given button on a cell of the table, as its listeners receive it; the
   * selection stays as it is.
   */
  static MouseEvent clicSurCellule(JTable table, int ligne, int colonne, int bouton) {
    Rectangle r = table.getCellRect(ligne, colonne, false);
    // Two pixels in from the cell's corner, so the point falls inside that cell.
    return new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, bouton);
  }

  /**
   * Selects a cell of the table and clicks it, later on the event thread.
   */
  static void clicCellule(JTable table, int ligne, int colonne) {
    lance(() -> {
      // Selected first, since the click listeners may read the selection.
      table.changeSelection(ligne, colonne, false, false);
      table.dispatchEvent(clicSurCellule(table, ligne, colonne, MouseEvent.BUTTON1));
    });
  }

  /**
   * Lets the event thread finish the work posted so far.
   */
  static void attendEdt() throws Exception {
    // invokeAndWait on an empty action returns only after the events posted before it have run.
    surEdt(() -> { });
  }

  /**
   * Answers the open colour chooser with the given colour, or cancels it for null, and returns the
   * colour it started from.
   */
  static Color choisitCouleur(Color couleur) throws Exception {
    JDialog dialogue = attendFenetre(JDialog.class, d -> trouve(d, JColorChooser.class) != null);
    JColorChooser chooser = trouve(dialogue, JColorChooser.class);
    Color depart = chooser.getColor();
    lance(() -> {
      if (couleur != null) {
        chooser.setColor(couleur);
      }
      // The button is found by the look and feel's own OK or Cancel label, so it matches whatever
      // language the labels are in.
      bouton(dialogue, UIManager.getString(couleur != null ? "ColorChooser.okText" : "ColorChooser.cancelText")).doClick();
    });
    attend(() -> !dialogue.isShowing());
    attendEdt();
    return depart;
  }

  /**
   * Answers the open file chooser with the given file.
   */
  static void choisitFichier(File fichier) throws Exception {
    JDialog dialogue = attendFenetre(JDialog.class, d -> trouve(d, JFileChooser.class) != null);
    JFileChooser chooser = trouve(dialogue, JFileChooser.class);
    lance(() -> {
      chooser.setSelectedFile(fichier);
      chooser.approveSelection();
    });
    attend(() -> !dialogue.isShowing());
  }

  /**
   * Closes the main window and starts it again as Fenmeren.main does.
   */
  static void redemarre() throws Exception {
    CadrePrincipal ancien = cadre;
    surEdt(() -> ancien.dispose());
    Fenmeren.main(new String[0]);
    // The disposed window may still be listed, so only a different main window counts.
    cadre = attendFenetre(CadrePrincipal.class, c -> c != ancien);
  }

  /**
   * Closes every window but the main one.
   */
  static void fermeTout() throws Exception {
    surEdt(() -> {
      for (Window w : Window.getWindows()) {
        // The main window is kept so that demarre can reuse it.
        if (w != cadre && w.isShowing()) {
          w.dispose();
        }
      }
    });
  }

  /**
   * Depth-first: returns the first match and null when there is none.
   */
  static <T> T trouve(Container conteneur, Class<T> type) {
    for (Component c : conteneur.getComponents()) {
      if (type.isInstance(c)) {
        return type.cast(c);
      }
      if (c instanceof Container) {
        T t = trouve((Container) c, type);
        if (t != null) {
          return t;
        }
      }
    }
    return null;
  }

  static AbstractButton bouton(Container conteneur, String texte) {
    for (Component c : conteneur.getComponents()) {
      if (c instanceof AbstractButton && texte.equals(((AbstractButton) c).getText())) {
        return (AbstractButton) c;
      }
      if (c instanceof Container) {
        AbstractButton b = bouton((Container) c, texte);
        if (b != null) {
          return b;
        }
      }
    }
    return null;
  }
}
