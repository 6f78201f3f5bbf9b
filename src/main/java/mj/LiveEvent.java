package mj;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** A stream of one-off events: send() delivers to whoever observes at that moment. */
public final class LiveEvent<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    public void send(T event) {
        subject.onNext(event);
    }

    public Observable<T> observe() {
        return subject;
    }
}
