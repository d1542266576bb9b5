/*
 * Input field whose document filter drops any edit that would exceed maxNrOfChars or, with
 * onlyNumber set, would insert anything but the digits 0-9.
 */
package pelrerio.jdvt.gui;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A <b>JdvTextField</b> beviteli mező, amely elutasítja a megengedett hosszon
 * túli, illetve csak számok esetén a nem számjegyet tartalmazó szöveget.
 */
public class JdvTextField extends JTextField
{
   private int maxNrOfChars = Integer.MAX_VALUE;
   private boolean onlyNumber = false;

   public JdvTextField()
   {
      ((AbstractDocument)this.getDocument()).setDocumentFilter(new DocumentFilter()
      {
         @Override
         public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException
         {
            // The new length is the current length minus the replaced span plus the new text: with
            // a limit of 9 and 8 characters, inserting "81" with nothing selected gives 8 - 0 + 2
            // = 10, so the edit is dropped.
            if (text == null || fb.getDocument().getLength() - length + text.length() <= maxNrOfChars
                && !(onlyNumber && !text.matches("[0-9]*")))
               super.replace(fb, offset, length, text, attrs);
         }
      });
   }

   public void setMaxNrOfChars(int maxNrOfChars)
   {
      // Text already in the field is not shortened; only later edits are checked against the new
      // limit.
      this.maxNrOfChars = maxNrOfChars;
   }

   public void setOnlyNumber(boolean onlyNumber)
   {
      this.onlyNumber = onlyNumber;
   }
}
