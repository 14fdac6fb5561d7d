/*
 * Value object that pairs Android client details with a client type always reported as
 * ANDROID_FIREBASE, giving it a string form, equality and hash.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfoBase)) {
            return false;
        }
        ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
        // The client type is always ANDROID_FIREBASE, so only the client info is compared.
        return ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) && this.androidClientInfo.equals(((ClientInfo) clientInfoBase).androidClientInfo);
    }

    @Override
    public final int hashCode() {
        // Mixes the type and details with the 1000003 multiply-and-xor pattern. Since the type is
        // constant, only androidClientInfo varies the hash, which keeps it consistent with equals.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }
}
