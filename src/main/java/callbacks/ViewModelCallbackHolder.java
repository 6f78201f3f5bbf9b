package callbacks;

/** Receives each value a view model's LiveData emits. */
public interface ViewModelCallbackHolder {
    void notifyValue(Object value);
}
