/*
 * Keeps a dm and passes i together with its d field up to the o81 constructor.
 */
package app.ads2;

public final class RequestHolderAdapter extends o81 {
    public final dm request;

    public final dm getRequest() {
        return this.request;
    }

    public RequestHolderAdapter(int i, dm request) {
        super(i, request.d);
        // A null request throws NullPointerException at request.d before anything is stored.
        this.request = request;
    }
}
