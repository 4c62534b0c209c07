/*
 * A modal dialog in which the user picks a task from a combo box or types its abbreviation, then
 * confirms. Choosing a combo entry copies the abbreviation from CadrePrincipal.taTab at the
 * selected index into the text field and moves focus there. Pressing Enter in the field and
 * clicking the Valider button both call valider(), which reads only that field. Non-empty text
 * goes to the static CadrePrincipal.dialTache and closes the dialog. Empty text shows a warning
 * and keeps the dialog open. The no-argument constructor also scales the fonts with the dialog
 * width.
 */
package fenmeren;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The result comes back only through CadrePrincipal.dialTache, so a caller reads that static field
 * once the dialog has closed; cancelling or closing the window leaves it unchanged.
 */
public class DialogueChoixTache extends JDialog {
  private static final long serialVersionUID = 1812699823983725284L;
  
  /**
   * The only child of the content pane; it holds every control in a GridBagLayout, and the resize
   * listener sizes it to the whole dialog.
   */
  JPanel panel1 = new JPanel();
  
  JLabel jLabel1 = new JLabel();
  
  /**
   * Its selected index is used directly as an index into CadrePrincipal.taTab, so the list entries
   * must be in the same order as that array.
   */
  JComboBox jCmbTaches = new JComboBox();
  
  JLabel jLabel2 = new JLabel();
  
  JLabel jLabel3 = new JLabel();
  
  /**
   * The single source of the result: valider() reads this field, whatever the combo box shows.
   */
  JTextField jTextFieldTache = new JTextField();
  
  JButton jButtonValider = new JButton();
  
  JButton jBtnAnnuler = new JButton();
  /**
   * Holds only spaces and sits in grid row 1 as a spacer, pushing the controls down from the top
   * edge.
   */
  private final JLabel lblNewLabel = new JLabel("         ");
  
  /**
   * Exceptions from jbInit are printed and not rethrown, so a failed build still returns a dialog
   * object.
   */
  public DialogueChoixTache(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      // Closing the window frees it like the cancel button does.
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
  
  /**
   * The parent is a new, never-shown Frame. The resize listener is attached only here, so dialogs
   * built with the three-argument constructor keep fixed 12-point fonts.
   */
  public DialogueChoixTache() {
    this(new Frame(), "DialogueChoixTache", false);
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        double hauteur = getSize().getHeight();
        double largeur = getSize().getWidth();
        
        DialogueChoixTache.this.panel1.setSize((int)largeur, 
          (int)hauteur);
        
        // Font size follows the dialog width, kept within bounds
        double dPolice = largeur * 14 / 628.0D;
        // Truncating rather than rounding; a width below about 538 gives under 12 and is raised to
        // 12. Example: width 628 gives 14, width 900 gives 20 and is capped at 18.
        int iPolice = (int)dPolice;
        if (iPolice < 12)
          iPolice = 12;
        if (iPolice > 18)
          iPolice = 18;
        
        
        // Every text-bearing control gets a new Font of the same size, so they all stay uniform;
        // lblNewLabel is left out because it shows only spaces.
        DialogueChoixTache.this.jLabel1.setFont(new Font(
          "Times New Roman", 
          Font.PLAIN, iPolice));
        
        DialogueChoixTache.this.jLabel2.setFont(new Font(
          "Times New Roman", 
          Font.PLAIN, iPolice));
        
        DialogueChoixTache.this.jCmbTaches.setFont(new Font(
          "Times New Roman", 
          Font.PLAIN, iPolice));
        
        
        DialogueChoixTache.this.jLabel3.setFont(new Font(
          "Times New Roman", 
          Font.PLAIN, iPolice));
        
        DialogueChoixTache.this.jTextFieldTache.setFont(new Font(
          "Times New Roman", 
          Font.PLAIN, iPolice));
        
        DialogueChoixTache.this.jButtonValider.setFont(new Font(
          "Times New Roman", 
          Font.PLAIN, iPolice));
        
        DialogueChoixTache.this.jBtnAnnuler.setFont(new Font(
          "Times New Roman", 
          Font.PLAIN, iPolice));
      }

    });
    // Called after the listener is added, this makes the no-argument dialog modal even though
    // false was passed to the delegated constructor, so setVisible(true) blocks the caller until
    // the dialog is disposed.
    setModal(true);
  }
  
  /**
   * Builds a grid of 4 columns by 14 rows whose outer 32-pixel columns act as margins. The labels,
   * combo box and field span the two 171-pixel middle columns (gridwidth 2). The two buttons share
   * row 9, one per middle column. Rows 4 and 8 stay empty, leaving gaps between sections.
   */
  private void jbInit() throws Exception {
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));
    getContentPane().add(this.panel1);
    GridBagLayout gbl_panel1 = new GridBagLayout();
    gbl_panel1.columnWidths = new int[] { 32, 171, 171, 32 };
    gbl_panel1.rowHeights = new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 };
    gbl_panel1.columnWeights = new double[] { 0.0D, 0.0D, 0.0D, 0.0D };
    // All column and row weights are zero, so only the weighty 0.1 set on each component lets the
    // occupied rows share extra height; columns never grow, because every component has weightx 0.
    gbl_panel1.rowWeights = new double[] { 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D };
    this.panel1.setLayout(gbl_panel1);
    
    GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
    gbc_lblNewLabel.weighty = 0.1;
    gbc_lblNewLabel.insets = new Insets(0, 0, 5, 5);
    gbc_lblNewLabel.gridx = 1;
    gbc_lblNewLabel.gridy = 1;
    this.panel1.add(this.lblNewLabel, gbc_lblNewLabel);
    this.jLabel2.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    this.jLabel2.setText("Choix d'une tâche :");
    GridBagConstraints gbc_jLabel2 = new GridBagConstraints();
    gbc_jLabel2.weighty = 0.1;
    gbc_jLabel2.fill = GridBagConstraints.BOTH;
    gbc_jLabel2.insets = new Insets(0, 0, 5, 5);
    gbc_jLabel2.gridwidth = 2;
    gbc_jLabel2.gridx = 1;
    gbc_jLabel2.gridy = 2;
    this.panel1.add(this.jLabel2, gbc_jLabel2);
    this.jCmbTaches.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    // Fired on each selection change; each time it overwrites whatever the user typed in the text
    // field.
    this.jCmbTaches.addActionListener(new DialogueChoixTache_jCmbTaches_actionAdapter(this));
    GridBagConstraints gbc_jCmbTaches = new GridBagConstraints();
    gbc_jCmbTaches.weighty = 0.1;
    gbc_jCmbTaches.fill = GridBagConstraints.HORIZONTAL;
    gbc_jCmbTaches.insets = new Insets(0, 0, 5, 5);
    gbc_jCmbTaches.gridwidth = 2;
    gbc_jCmbTaches.gridx = 1;
    gbc_jCmbTaches.gridy = 3;
    this.panel1.add(this.jCmbTaches, gbc_jCmbTaches);
    this.jLabel1.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    this.jLabel1.setText("Saisie de l'abréviation de la tâche : (Colonne de gauche)");
    GridBagConstraints gbc_jLabel1 = new GridBagConstraints();
    gbc_jLabel1.weighty = 0.1;
    gbc_jLabel1.fill = GridBagConstraints.BOTH;
    gbc_jLabel1.insets = new Insets(0, 0, 5, 5);
    gbc_jLabel1.gridwidth = 2;
    gbc_jLabel1.gridx = 1;
    gbc_jLabel1.gridy = 5;
    this.panel1.add(this.jLabel1, gbc_jLabel1);
    this.jLabel3.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    this.jLabel3.setText("(située dans la marge de gauche)");
    GridBagConstraints gbc_jLabel3 = new GridBagConstraints();
    gbc_jLabel3.weighty = 0.1;
    gbc_jLabel3.fill = GridBagConstraints.BOTH;
    gbc_jLabel3.insets = new Insets(0, 0, 5, 5);
    gbc_jLabel3.gridwidth = 2;
    gbc_jLabel3.gridx = 1;
    gbc_jLabel3.gridy = 6;
    this.panel1.add(this.jLabel3, gbc_jLabel3);
    this.jTextFieldTache.addKeyListener(new KeyAdapter() {
      public void keyReleased(KeyEvent e) {
        // Validating on key release lets Enter in the field act like the Valider button.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          DialogueChoixTache.this.valider();
        }
      }
    });
    this.jTextFieldTache.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));

    GridBagConstraints gbc_jTextFieldTache = new GridBagConstraints();
    gbc_jTextFieldTache.weighty = 0.1;
    gbc_jTextFieldTache.fill = GridBagConstraints.HORIZONTAL;
    gbc_jTextFieldTache.insets = new Insets(0, 0, 5, 5);
    gbc_jTextFieldTache.gridwidth = 2;
    gbc_jTextFieldTache.gridx = 1;
    gbc_jTextFieldTache.gridy = 7;
    this.panel1.add(this.jTextFieldTache, gbc_jTextFieldTache);
    // Activating the button with the mouse or the keyboard reaches valider() through this
    // listener.
    this.jButtonValider.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DialogueChoixTache.this.valider();
      }
    });
    this.jButtonValider.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    this.jButtonValider.setText("Valider");
    this.jButtonValider.addKeyListener(new DialogueChoixTache_jButtonValider_keyAdapter(this));
    this.jButtonValider.addMouseListener(new DialogueChoixTache_jButtonValider_mouseAdapter(this));
    GridBagConstraints gbc_jButtonValider = new GridBagConstraints();
    gbc_jButtonValider.weighty = 0.1;

    // EAST here and WEST for Annuler, so the two buttons sit toward each other in the middle of the
    // dialog.
    gbc_jButtonValider.anchor = GridBagConstraints.EAST;
    gbc_jButtonValider.fill = GridBagConstraints.HORIZONTAL;
    gbc_jButtonValider.insets = new Insets(0, 0, 5, 5);
    gbc_jButtonValider.gridx = 1;
    gbc_jButtonValider.gridy = 9;
    this.panel1.add(this.jButtonValider, gbc_jButtonValider);
    
    // Only disposes, so CadrePrincipal.dialTache keeps its previous value.
    this.jBtnAnnuler.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DialogueChoixTache.this.dispose();
      }
    });
    this.jBtnAnnuler.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    this.jBtnAnnuler.setText("Annuler");
    this.jBtnAnnuler.addMouseListener(new DialogueChoixTache_jBtnAnnuler_mouseAdapter(this));
    GridBagConstraints gbc_jBtnAnnuler = new GridBagConstraints();
    gbc_jBtnAnnuler.weighty = 0.1;

    gbc_jBtnAnnuler.insets = new Insets(0, 0, 5, 5);
    gbc_jBtnAnnuler.anchor = GridBagConstraints.WEST;
    gbc_jBtnAnnuler.fill = GridBagConstraints.HORIZONTAL;
    gbc_jBtnAnnuler.gridx = 2;
    gbc_jBtnAnnuler.gridy = 9;
    this.panel1.add(this.jBtnAnnuler, gbc_jBtnAnnuler);
  }
  
  /**
   * Any non-empty text is accepted as typed, with no trimming and no check against taTab, so a
   * lone space counts as a name. Example: "AB" is stored and the dialog closes; "" shows the
   * warning with no parent window and the dialog stays open for another try.
   */
  public void valider() {
    String sNomTache = this.jTextFieldTache.getText();
    if (sNomTache.length() > 0) {
      CadrePrincipal.dialTache = sNomTache;
      dispose();
    } else {
      JOptionPane.showMessageDialog(null, 
        "Sélectionnez une tâche dans la liste déroulante ou saisissez son nom", 
        "Avertissement", JOptionPane.WARNING_MESSAGE);
    }
  }
  
  public void jButtonValider_mouseClicked(MouseEvent e) {}
  
  /**
   * Fills the field instead of validating, so the user can still edit the abbreviation; focus
   * moves to the field so that Enter then validates at once.
   */
  public void jCmbTaches_actionPerformed(ActionEvent e) {
    int numTache = this.jCmbTaches.getSelectedIndex();
    this.jTextFieldTache.setText(CadrePrincipal.taTab[numTache].abreviation);
    this.jTextFieldTache.setFocusable(true);
    this.jTextFieldTache.requestFocus();
  }
  
  public void jBtnAnnuler_mouseClicked(MouseEvent e) {
    dispose();
  }
  
  public void jButtonValider_keyPressed(KeyEvent e) {
    jButtonValider_mouseClicked(null);
  }
}

/**
 * Forwards mouse clicks on Annuler to the owning dialog's handler through the stored reference.
 */
class DialogueChoixTache_jBtnAnnuler_mouseAdapter extends java.awt.event.MouseAdapter {
  DialogueChoixTache adaptee;

  DialogueChoixTache_jBtnAnnuler_mouseAdapter(DialogueChoixTache adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAnnuler_mouseClicked(e);
  }
}

class DialogueChoixTache_jButtonValider_mouseAdapter extends java.awt.event.MouseAdapter {
  DialogueChoixTache adaptee;

  DialogueChoixTache_jButtonValider_mouseAdapter(DialogueChoixTache adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jButtonValider_mouseClicked(e);
  }
}

class DialogueChoixTache_jButtonValider_keyAdapter extends java.awt.event.KeyAdapter {
  DialogueChoixTache adaptee;

  DialogueChoixTache_jButtonValider_keyAdapter(DialogueChoixTache adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jButtonValider_keyPressed(e);
  }
}

/**
 * Routes combo box selection events to jCmbTaches_actionPerformed on the owning dialog.
 */
class DialogueChoixTache_jCmbTaches_actionAdapter implements java.awt.event.ActionListener {
  DialogueChoixTache adaptee;

  DialogueChoixTache_jCmbTaches_actionAdapter(DialogueChoixTache adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jCmbTaches_actionPerformed(e);
  }
}
