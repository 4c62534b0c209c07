package fenmeren;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * Splash window shown while the program starts.
 */
public class StartEcran {
  static JWindow ecran = null;
  static JProgressBar jProgressBar = null;

  /**
   * Shows an undecorated window with the image and a progress bar, centred on the screen. An image
   * that cannot be loaded leaves only the progress bar.
   */
  public static void Ecran(Image image) {
    ecran = new JWindow();
    jProgressBar = new JProgressBar(0, 100);
    ecran.getContentPane().add(new JLabel(new ImageIcon(image)), BorderLayout.CENTER);
    ecran.getContentPane().add(jProgressBar, BorderLayout.SOUTH);
    ecran.pack();
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the window: a 400x300 window on a 1920x1080 screen goes at (760, 390).
    ecran.setLocation((dim.width - ecran.getWidth()) / 2, (dim.height - ecran.getHeight()) / 2);
    ecran.setVisible(true);
  }

  public static void setProgressValue(int valeur) {
    // Calls made before Ecran or after EcranDispose do nothing.
    if (jProgressBar != null) {
      jProgressBar.setValue(valeur);
    }
  }

  public static void EcranDispose() {
    if (ecran != null) {
      ecran.dispose();
      // Both are reset so that later setProgressValue and EcranDispose calls do nothing.
      ecran = null;
      jProgressBar = null;
    }
  }

  /**
   * Runs the static main of the class named, with the same class loader, and returns when it
   * returns.
   */
  public static void invokeMain(String className, String[] args) {
    try {
      // The (Object) cast passes the array as main's one argument instead of spreading it as
      // varargs. Any failure is only printed.
      Class.forName(className, true, StartEcran.class.getClassLoader())
          .getMethod("main", String[].class).invoke(null, (Object) args);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
