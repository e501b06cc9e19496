/*
 * Assembles a RESTEasy deployment description during static initialization and hands it to the
 * standalone recorder with the root path "/". deploy_0 fills a 41-slot scratch array. Odd slots 1
 * to 37 hold newly built maps and lists, and each following even slot holds the same reference
 * under its declared type. Slot 39 holds the deployment and slot 40 aliases it. Most collections
 * stay empty; only the scanned resource classes (three names) and the provider classes (34 names)
 * are filled. Nothing is read from or put into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // The 41 slots are used as follows: index 0 for the recorder, 1 to 38 for collections and
        // their aliases, and 39 and 40 for the deployment.
        Object[] slots = new Object[41];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The deployment is created first but is configured only after every collection exists,
        // because each setter below takes one of the even-slot aliases.
        slots[39] = new QuarkusResteasyDeployment();
        slots[1] = new HashMap<>();
        // Storing the cast into the next slot does not copy anything: slots 1 and 2 refer to the
        // same HashMap object, and every later pair works the same way.
        slots[2] = ((HashMap) slots[1]);
        slots[3] = new ArrayList();
        slots[4] = ((List) slots[3]);
        slots[5] = new HashMap<>();
        slots[6] = ((HashMap) slots[5]);
        slots[7] = new HashMap<>();
        slots[8] = ((HashMap) slots[7]);
        slots[9] = new ArrayList();
        slots[10] = ((List) slots[9]);
        slots[11] = new ArrayList();
        slots[12] = ((List) slots[11]);
        slots[13] = new ArrayList();
        slots[14] = ((List) slots[13]);
        // Capacity 3 matches the three names added below. They become the scanned resource
        // classes, the only resource classes listed, while resourceClasses and
        // actualResourceClasses stay empty.
        slots[15] = (new ArrayList(3));
        ((List) slots[15]).add("org.kie.kogito.trusty.service.common.api.ExecutionsApiV1");
        ((List) slots[15]).add("org.kie.kogito.trusty.service.common.api.ExplainabilityApiV1");
        ((List) slots[15]).add("org.kie.kogito.trusty.service.common.api.DecisionsApiV1");
        slots[16] = ((List) slots[15]);
        slots[17] = new HashMap<>();
        slots[18] = ((HashMap) slots[17]);
        // Capacity 34 matches the 34 provider class names added below. The list becomes
        // providerClasses, while providers, actualProviderClasses and scannedProviderClasses stay
        // empty.
        slots[19] = (new ArrayList(34));
        ((List) slots[19]).add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        ((List) slots[19]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        ((List) slots[19]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((List) slots[19]).add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((List) slots[19]).add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // Slot 20 is the alias the provider-class setter reads, and slot 16 plays the same role
        // for the scanned resource classes.
        slots[20] = ((List) slots[19]);
        slots[21] = new ArrayList();
        slots[22] = ((List) slots[21]);
        slots[23] = new ArrayList();
        slots[24] = ((List) slots[23]);
        slots[25] = new HashMap<>();
        slots[26] = ((HashMap) slots[25]);
        slots[27] = new ArrayList();
        slots[28] = ((List) slots[27]);
        slots[29] = new ArrayList();
        slots[30] = ((List) slots[29]);
        slots[31] = new ArrayList();
        slots[32] = ((List) slots[31]);
        slots[33] = new ArrayList();
        slots[34] = ((List) slots[33]);
        // The deployment properties use a TreeMap instead of a HashMap, so their keys iterate in
        // sorted order; the map is empty here.
        slots[35] = new TreeMap();
        slots[36] = ((TreeMap) slots[35]);
        slots[37] = new ArrayList();
        // The setters that follow turn off wider request matching, the deployment-sensitive
        // factory, builtin registration, container form params, the async job service and
        // security, and they turn on addCharset. The async job pool size, maximum results, maximum
        // wait and base path are still set even though the service is disabled.
        slots[38] = ((List) slots[37]);
        (((QuarkusResteasyDeployment) slots[39])).setLanguageExtensions(((HashMap) slots[2]));
        (((QuarkusResteasyDeployment) slots[39])).setResourceClasses(((List) slots[4]));
        (((QuarkusResteasyDeployment) slots[39])).setConstructedDefaultContextObjects(((HashMap) slots[6]));
        (((QuarkusResteasyDeployment) slots[39])).setWiderRequestMatching(false);
        (((QuarkusResteasyDeployment) slots[39])).setDefaultContextObjects(((HashMap) slots[8]));
        (((QuarkusResteasyDeployment) slots[39])).setDeploymentSensitiveFactoryEnabled(false);
        (((QuarkusResteasyDeployment) slots[39])).setRegisterBuiltin(false);
        (((QuarkusResteasyDeployment) slots[39])).setResourceFactories(((List) slots[10]));
        (((QuarkusResteasyDeployment) slots[39])).setUseContainerFormParams(false);
        (((QuarkusResteasyDeployment) slots[39])).setActualResourceClasses(((List) slots[12]));
        (((QuarkusResteasyDeployment) slots[39])).setJndiResources(((List) slots[14]));
        (((QuarkusResteasyDeployment) slots[39])).setScannedResourceClasses(((List) slots[16]));
        (((QuarkusResteasyDeployment) slots[39])).setAsyncJobServiceMaxJobResults(100);
        (((QuarkusResteasyDeployment) slots[39])).setAsyncJobServiceThreadPoolSize(100);
        (((QuarkusResteasyDeployment) slots[39])).setAsyncJobServiceBasePath("/asynch/jobs");
        (((QuarkusResteasyDeployment) slots[39])).setScannedResourceClassesWithBuilder(((HashMap) slots[18]));
        (((QuarkusResteasyDeployment) slots[39])).setAsyncJobServiceEnabled(false);
        (((QuarkusResteasyDeployment) slots[39])).setAddCharset(true);
        (((QuarkusResteasyDeployment) slots[39])).setProviderClasses(((List) slots[20]));
        (((QuarkusResteasyDeployment) slots[39])).setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        (((QuarkusResteasyDeployment) slots[39])).setResources(((List) slots[22]));
        (((QuarkusResteasyDeployment) slots[39])).setAsyncJobServiceMaxWait(300000L);
        (((QuarkusResteasyDeployment) slots[39])).setJndiComponentResources(((List) slots[24]));
        (((QuarkusResteasyDeployment) slots[39])).setMediaTypeMappings(((HashMap) slots[26]));
        (((QuarkusResteasyDeployment) slots[39])).setUnwrappedExceptions(((List) slots[28]));
        (((QuarkusResteasyDeployment) slots[39])).setActualProviderClasses(((List) slots[30]));
        (((QuarkusResteasyDeployment) slots[39])).setScannedProviderClasses(((List) slots[32]));
        (((QuarkusResteasyDeployment) slots[39])).setScannedJndiComponentResources(((List) slots[34]));
        (((QuarkusResteasyDeployment) slots[39])).setSecurityEnabled(false);
        (((QuarkusResteasyDeployment) slots[39])).setProperties(((TreeMap) slots[36]));
        (((QuarkusResteasyDeployment) slots[39])).setProviders(((List) slots[38]));
        // Slot 40 aliases the configured deployment so it can be passed as the ResteasyDeployment
        // type that staticInit takes.
        slots[40] = (((QuarkusResteasyDeployment) slots[39]));
        // The recorder is created last. staticInit receives the deployment with every setter
        // already applied, together with the root path "/".
        slots[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) slots[0]).staticInit(((ResteasyDeployment) slots[40]), "/");
    }
}
