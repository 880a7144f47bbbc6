package c5;

/**
 * Stand-in for Google Play services' OnCompleteListener (R8 name c5.d_2).
 */
public interface d_2<T> {
    // onComplete(task)
    void a(i_2<T> task);
}
