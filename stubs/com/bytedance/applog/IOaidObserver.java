// Stand-in for AppLog's IOaidObserver (com.bytedance.applog): told when the device OAID is known.
package com.bytedance.applog;

public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "Oaid{id='" + id + "'}";
        }
    }
}
