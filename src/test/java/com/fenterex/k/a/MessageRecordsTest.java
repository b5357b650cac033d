/*
 * Checks that the message record classes survive Java serialization, both as whole objects and
 * through the lower-level writeExternal/readExternal pair. The first test pushes six records
 * through one shared stream. The second feeds one record type's bytes to a different record type.
 * The third checks the colour-name code lookup.
 */
package com.fenterex.k.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenterex.k.a.category.CategoryState;
import com.fenterex.k.a.category.ItemRecord;
import com.fenterex.k.a.color.ColorPreference;
import com.fenterex.k.a.color.ColorPreference.ColorName;
import com.fenterex.k.a.secret.SecretPayload;
import io.protostuff.ByteString;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Message records written with Java serialization through their protostuff schemas and read back. */
@RunWith(RobolectricTestRunner.class)
public class MessageRecordsTest
{
    /**
     * Writes every record into a single stream, then reads the same number of objects back in
     * order, so read[i] is the copy of records[i].
     */
    private static Object[] roundTrip(Object... records) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            for (Object record : records)
                out.writeObject(record);
        }
        // The output stream is closed by this point, which flushes its buffered block data before
        // toByteArray takes the bytes.
        Object[] read = new Object[records.length];
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            for (int i = 0; i < read.length; i++)
                read[i] = in.readObject();
        }
        return read;
    }

    @Test
    public void eachRecordReadsBackEqualWithUnsetFieldsNull() throws Exception
    {
        // Six records share one stream, including an empty SecretPayload, so reading them all back
        // in order also shows that each record consumes only its own bytes.
        Object[] read = roundTrip(
                new CategoryState().setCategoryId("cat"),
                new ItemRecord().setCategoryId("cat").setId("id").setTitle("Title ü").setInstallDate(1700000000123L),
                new ColorPreference().setVisible(false),
                new ColorPreference().setColor(ColorName.YELLOWNEON),
                new SecretPayload().setSecret(ByteString.copyFrom(new byte[] {0, 1, (byte) 0xff})),
                new SecretPayload());

        CategoryState state = (CategoryState) read[0];
        assertEquals("cat", state.getCategoryId());
        assertNull(state.getActiveId());

        ItemRecord item = (ItemRecord) read[1];
        assertEquals("cat", item.getCategoryId());
        assertEquals("id", item.getId());
        assertEquals("Title ü", item.getTitle());
        assertNull(item.getText());
        assertEquals(Long.valueOf(1700000000123L), item.getInstallDate());

        ColorPreference hidden = (ColorPreference) read[2];
        assertEquals(Boolean.FALSE, hidden.getVisible());
        // The colour was never set on this record, yet it reads back as TRANSPARENT rather than
        // null, unlike the unset visible flag on the next record.
        assertSame(ColorName.TRANSPARENT, hidden.getColor());
        ColorPreference neon = (ColorPreference) read[3];
        assertNull(neon.getVisible());
        assertSame(ColorName.YELLOWNEON, neon.getColor());

        // The cast on 0xff is needed because 255 does not fit a Java byte literal; the value is
        // stored as -1.
        assertArrayEquals(new byte[] {0, 1, (byte) 0xff}, ((SecretPayload) read[4]).getSecret().toByteArray());
        assertNull(((SecretPayload) read[5]).getSecret());
    }

    @Test
    public void itemRecordReadAsCategoryStateSkipsFieldsThreeToFive() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // writeExternal is called directly, so only the item's own field data goes to the
            // stream, followed by a marker string.
            new ItemRecord().setCategoryId("cat").setId("id").setTitle("t").setText("x").setInstallDate(-5L)
                    .writeExternal(out);
            out.writeObject("after");
        }
        CategoryState state = new CategoryState();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Reading with a CategoryState must skip the item's title, text and install date;
            // getting the marker back next shows it stopped exactly at the end of the item's data.
            state.readExternal(in);
            assertEquals("after", in.readObject());
        }
        assertEquals("cat", state.getCategoryId());
        // The item's id lands in activeId, so the two classes use the same field slot for it.
        assertEquals("id", state.getActiveId());
    }

    @Test
    public void colorNameFromValueMapsCodesBack()
    {
        assertSame(ColorName.BLUE, ColorName.fromValue(9));
        // A code with no matching name yields null rather than an exception.
        assertNull(ColorName.fromValue(161));
    }
}
