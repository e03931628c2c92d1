package app.payment.userinfo;

/** The page that hosts the fill-user-info form; {@link JsBridge} hands the form's answer to it. */
public interface UserInfoCallback {
}
