/*
 * Builds a banner supplier from fixed banner text and the runtime banner config, and stores it
 * under proxykey33 so that later tasks can read it from the shared context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner_1279842229 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        
            slots[1] = Config.BannerRuntimeConfig;
            slots[0] = new BannerRecorder();
        BannerRuntimeConfig config = (BannerRuntimeConfig)slots[1];
        BannerRecorder recorder = (BannerRecorder)slots[0];
        // The text has four lines, each ending in a newline. The backslashes are Java escapes, so
        // each \\ prints as a single backslash when the banner is shown.
        String banner = "__  ____  __  _____   ___  __ ____  ______ \n"
          +" --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n"
          +" -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n"
          +"--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n";
        context.putValue("proxykey33", recorder.provideBannerSupplier(banner, config));
    }
}
