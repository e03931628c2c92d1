/*
 * Checks that UserProfile.convert rebuilds the same name, avatar URL and country code from a
 * user's stored METADATA string as it does from the User object itself.
 */
package com.lorvavan.chat.model;

import static org.junit.Assert.assertEquals;

import co.chatsdk.core.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversation list builds a profile from the METADATA column the chat SDK stores for a user. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void theStoredMetadataGivesTheSameProfileAsTheUser() {
        User user = new User(1L, "anna@chat.test", null);
        user.setName("Anna");
        user.setAvatarURL("http://127.0.0.1/anna.png");
        user.setCountryCode("IN");

        // The setters above fill the user's metadata, and only that string plus the jid reach
        // convert here, so any field the setters do not write there comes back empty.
        UserProfile fromColumn = UserProfile.convert("anna@chat.test", user.getMetadata());

        assertEquals("Anna", fromColumn.getName());
        assertEquals(user.getAvatarURL(), fromColumn.getAvatarUrl());
        assertEquals("IN", fromColumn.getCountryCode());
        assertEquals(UserProfile.convert(user).getAvatarUrl(), fromColumn.getAvatarUrl());
    }
}
