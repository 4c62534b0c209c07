package fenmeren;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Edits a Boolean cell with a check box. Toggling the box stops the editing, so the new Boolean is
 * in the model at once.
 */
public class MultiEditor extends DefaultCellEditor {
  private static final long serialVersionUID = -6093874455130822415L;

  public MultiEditor() {
    // The check box is the editor component; it is centred to match MultiRenderer.
    super(new JCheckBox());
    ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
  }
}
