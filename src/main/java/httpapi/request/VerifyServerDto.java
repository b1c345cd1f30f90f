/*
 * Gson writes the two strings under the keys "session" and "random". Nothing here checks them; the
 * caller supplies both values.
 */
package httpapi.request;

/**
 * Body of a gateway's /VerifyServer: the session from /EntryUser and a random challenge the
 * gateway signs; it answers with its RSA public key (key-n, key-e).
 */
public class VerifyServerDto {
    private String session;
    private String random;

    public String getSession() {
        return session;
    }

    public String getRandom() {
        return random;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setRandom(String random) {
        this.random = random;
    }
}
