package com.alpha.mods.utilities;

import c.m.d_2;
import c.m.e;
import c.m.i;
import c.m.n;

public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void a(i owner, e.a_2 event, boolean onAny, n logger) {
        // Deduplication needs a logger; without one, every ON_START reaches onStart.
        boolean hasLogger = logger != null;
        if (onAny) {
            // Events delivered as "any" are ignored; only the specific ON_START dispatch is acted
            // on.
            return;
        }
        if (event == e.a_2.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger has already recorded it.
                Integer calledMask = logger.a.get("onStart");
                int mask = calledMask != null ? calledMask : 0;
                // Bit 1 marks that onStart was already called for this logger. For example, if the
                // mask is 1, the bit is kept and the call is skipped; if it is 0, it becomes 1 and
                // the call goes through.
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onStart();
            return;
        }
    }
}
