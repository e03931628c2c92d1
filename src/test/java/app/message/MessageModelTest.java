/*
 * Checks that MessageModel.fetchMessage finds the stored Message whose entity id matches its
 * entityId field. A lookup made before the row exists returns null. After the message is stored, a
 * later lookup finds it, so the null was not kept. Two lookups after that return the same
 * instance.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A row model finds its stored message by entity id through the SDK's DAO. */
@RunWith(RobolectricTestRunner.class)
public class MessageModelTest {

    @Test
    public void theStoredMessageIsFoundByEntityIdAndAMissIsNotCached() {
        // The DAO must be initialised before fetchMessage or createEntity, since both go through
        // it.
        DaoCore.init(ApplicationProvider.getApplicationContext());
        MessageModel model = new MessageModel();
        model.entityId = "m-1";
        // Nothing with this entity id is stored yet, so the lookup returns null.
        assertNull(model.fetchMessage());

        Message message = new Message();
        message.setEntityID("m-1");
        message.setType(0);
        DaoCore.createEntity(message);

        // The hit here, after the earlier miss, shows the null result was not reused.
        Message found = model.fetchMessage();
        assertEquals(message.getId(), found.getId());
        // A second lookup returns the very same object, not only an equal one.
        assertSame(found, model.fetchMessage());
    }
}
