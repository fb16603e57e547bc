/*
 * Feeds text into price fields watched by EditUtils and EditZeroUtils and checks the verdict each
 * one reports and the text it rewrites. It also checks rounding under a locale that uses a comma
 * separator.
 */
package com.zhy.toolsutils.utils.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.zhy.toolsutils.utils.ConvertDoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Amounts typed into a price field, and amounts rounded to two decimals. */
@RunWith(RobolectricTestRunner.class)
public class PriceInputTest {

    /**
     * Holds the latest verdict a listener reports. It starts true, so a false after setText shows
     * that a rejecting verdict reached it.
     */
    private final boolean[] right = {true};

    @Test
    public void textThatIsNoNumberIsNotAPrice() {
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        EditUtils.verifyInputPrice(price, isRight -> right[0] = isRight);
        price.setText("-");
        assertFalse(right[0]);

        EditText zeroAllowed = new EditText(RuntimeEnvironment.getApplication());
        EditZeroUtils.verifyInputPrice(zeroAllowed, isRight -> right[0] = isRight);
        // The first check left false here, so the value is reset before the second field is tried.
        right[0] = true;
        zeroAllowed.setText("-");
        assertFalse(right[0]);
    }

    @Test
    public void aLeadingPointAfterSpaceGetsAZeroInFront() {
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        EditUtils.verifyInputPrice(price, isRight -> right[0] = isRight);
        price.setText(" .5");
        // The leading space and lone point are rewritten as 0.5.
        assertEquals("0.5", price.getText().toString());

        EditText zeroAllowed = new EditText(RuntimeEnvironment.getApplication());
        EditZeroUtils.verifyInputPrice(zeroAllowed, isRight -> right[0] = isRight);
        zeroAllowed.setText(" .5");
        assertEquals("0.5", zeroAllowed.getText().toString());
    }

    @Test
    public void roundingWorksWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(1.57, ConvertDoubleUtils.convertDouble("1.567"), 0);
        } finally {
            // Restoring the default locale in finally keeps the German locale away from later
            // tests, even when the assertion fails.
            Locale.setDefault(locale);
        }
    }
}
