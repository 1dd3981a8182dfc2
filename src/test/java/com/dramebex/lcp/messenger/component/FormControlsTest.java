/*
 * Checks the app's form controls under Robolectric: mandatory text fields, master-data fields,
 * spinners, a photo control, and the Validator that runs them in order. Before each test the Realm
 * store is emptied and seeded with two type-13 MasterDataDB rows, which a MasterEditText with
 * sourceType 13 offers as its options. A themed Activity is then built as the context for every
 * control. Controls are configured through AttributeSets made by attrs, so each test states only
 * the attributes it needs. The tests assert validate() results, error text, chosen values and
 * construction failures.
 */
package com.dramebex.lcp.messenger.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.util.AttributeSet;

import com.dramebex.lcp.messenger.R;
import com.dramebex.lcp.messenger.db.pojo.MasterDataDB;
import com.dramebex.lcp.messenger.utils.Validator;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormControlsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Emptying the store first keeps rows from earlier tests out of the adapters, so the
        // options are exactly the two seeded here, in this order.
        Realm.deleteAllStored();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        String[][] employees = {{"1", "Alice Smith"}, {"2", "Bob Jones"}};
        for (String[] e : employees) {
            MasterDataDB row = realm.createObject(MasterDataDB.class);
            row.setIid(e[0]);
            row.setName(e[1]);
            // Type 13 is the sourceType the MasterEditText test asks for, and both rows share it.
            row.setType(13);
            row.setPid("acme");
        }
        realm.commitTransaction();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    /**
     * Reads its arguments as alternating name and value, so attrs("mandatory", "true", "showId",
     * "true") adds two attributes. An odd count throws ArrayIndexOutOfBoundsException at pairs[i +
     * 1], and no arguments give an empty set.
     */
    private AttributeSet attrs(String... pairs) {
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute(attr(pairs[i]), pairs[i + 1]);
        }
        return builder.build();
    }

    /**
     * Any name that is not matched, a misspelling included, falls through to spinnerType instead
     * of failing.
     */
    private static int attr(String name) {
        switch (name) {
            case "mandatory": return R.attr.mandatory;
            case "showId": return R.attr.showId;
            case "sourceType": return R.attr.sourceType;
            default: return R.attr.spinnerType;
        }
    }

    @Test
    public void mandatoryEditTextNeedsNonBlankText() {
        LCPEditText mandatory = new LCPEditText(activity, attrs("mandatory", "true"));
        // Text of only spaces counts as empty, so the mandatory field rejects it and shows the
        // error.
        mandatory.setText("   ");
        assertFalse(mandatory.validate());
        assertEquals("Please fill correct value here", mandatory.getError().toString());
        mandatory.setText("text");
        assertTrue(mandatory.validate());
        assertNull(mandatory.getError());

        // Without mandatory, an empty field passes.
        assertTrue(new LCPEditText(activity, attrs()).validate());
    }

    @Test
    public void masterEditTextMapsListedLabelsToIids() throws Exception {
        // With showId each option reads "iid - name", so index 1 is the second seeded row, Bob
        // Jones with iid 2.
        MasterEditText withId = new MasterEditText(activity, attrs("mandatory", "true", "showId", "true", "sourceType", "13"));
        assertEquals("2 - Bob Jones", withId.getAdapter().getItem(1));
        withId.setText("2 - Bob Jones");
        assertTrue(withId.validate());
        assertEquals("2", withId.getValue());
        // When showId is on, the bare name is not one of the listed labels, so validation fails
        // and getValue gives null.
        withId.setText("Bob Jones");
        assertFalse(withId.validate());
        assertNull(withId.getValue());
        withId.setText("");
        assertFalse(withId.validate());

        // Without showId the labels are bare names, and an empty optional field validates.
        MasterEditText optional = new MasterEditText(activity, attrs("sourceType", "13"));
        assertTrue(optional.validate());
        optional.setText("Alice Smith");
        assertTrue(optional.validate());
        assertEquals("1", optional.getValue());

        // Leaving out sourceType makes the constructor throw, here with the message checked below.
        try {
            new MasterEditText(activity, attrs("mandatory", "true"));
            fail("a MasterEditText without sourceType must not inflate");
        } catch (Exception expected) {
            assertEquals("Master Edit Text, Invalid Source Type", expected.getMessage());
        }
    }

    @Test
    public void spinnerOffersTheOptionsOfItsTypeAndAcceptsOnlyThem() throws Exception {
        // Expected option counts for spinnerType 1 to 5, read as sizes[type - 1]; type 3 gives 48.
        int[] sizes = {2, 1, 48, 2, 2};
        for (int type = 1; type <= 5; type++) {
            LCPSpinner spinner = new LCPSpinner(activity, attrs("spinnerType", "" + type));
            assertEquals(sizes[type - 1], spinner.getAdapter().getCount());
        }
        LCPSpinner shift = new LCPSpinner(activity, attrs("mandatory", "true", "spinnerType", "4"));
        assertFalse(shift.validate());
        // Matching is case-sensitive: "Night" is accepted and "night" is not.
        shift.setText("Night");
        assertTrue(shift.validate());
        shift.setText("night");
        assertFalse(shift.validate());
        try {
            new LCPSpinner(activity, attrs("mandatory", "true"));
            fail("an LCPSpinner without spinnerType must not inflate");
        } catch (Exception expected) {
            assertEquals("LCP Spinner, Invalid Spinner Type", expected.getMessage());
        }
    }

    @Test
    public void validatorStopsAtTheFirstFailingView() {
        LCPEditText first = new LCPEditText(activity, attrs("mandatory", "true"));
        LCPEditText second = new LCPEditText(activity, attrs("mandatory", "true"));
        // The first view fails, so the second is never validated and keeps no error.
        assertFalse(Validator.validate(first, second));
        assertEquals("Please fill correct value here", first.getError().toString());
        assertNull(second.getError());

        first.setText("a");
        second.setText("b");
        assertTrue(Validator.validate(first, second));
        // An LCPPhoto with no picture fails validation and reports through a toast rather than
        // through error text.
        assertFalse(Validator.validate(first, new LCPPhoto(activity, attrs())));
        assertEquals("Please take the picture!", ShadowToast.getTextOfLatestToast());
    }
}
