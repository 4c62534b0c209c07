/*
 * Check-box renderer for table cells: one JCheckBox is reused for every cell, ticked only when the
 * value's text is exactly "true", and given the table's selection or normal background.
 */
package fenmeren;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a Boolean cell, or its text "true" / "false", as a check box.
 */
public class MultiRenderer extends JCheckBox implements TableCellRenderer {
  private static final long serialVersionUID = 3417294625118327310L;

  public MultiRenderer() {
    setHorizontalAlignment(SwingConstants.CENTER);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // The comparison is case-sensitive, so null, "TRUE" or any other text draw an empty box.
    setSelected(value != null && value.toString().compareTo("true") == 0);
    setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    return this;
  }
}
