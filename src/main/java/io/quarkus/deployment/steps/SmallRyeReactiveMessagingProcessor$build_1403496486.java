/*
 * Builds, at startup, the settings for four message-handling methods and hands them to
 * SmallRyeReactiveMessagingRecorder.createContext. Three are subscribers, to the
 * "kogito-tracing-decision", "kogito-tracing-model" and "trusty-explainability-result" channels,
 * and one is a publisher to "trusty-explainability-request". deploy sizes a scratch array and
 * deploy_0 fills it: each QuarkusMediatorConfiguration gets its channel, shape, payload type and
 * an invoker class loaded through the thread context class loader, and then gets a second slot.
 * The four are gathered into one list, and the context createContext returns is stored under
 * "proxykey123", which SyntheticBeansProcessor$initStatic reads, so this task must run before that
 * one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

/**
 * StartupTask with no fields, so every call to deploy builds fresh configurations and a fresh
 * recorder instead of reusing earlier ones.
 */
public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set on the shared context before deploy_0 does any work, so it is
        // already in place while the configurations are built.
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        // Twenty-one slots fit because deploy_0 writes indexes 0 through 20 and none higher;
        // adding another configuration or argument means raising this size, or a write past the
        // end throws ArrayIndexOutOfBoundsException.
        final Object[] result = new Object[21];
        deploy_0(context, result);
    }

    /**
     * The caller supplies the array, and the order of writes matters: each configuration slot is
     * filled before it is copied to its second slot and added to the list, and the recorder in
     * slot 0 is created last, just before createContext.
     */
    public void deploy_0(StartupContext context, Object[] result) {
        // One try covers the whole body, so any Throwable escapes through sneakyThrow without
        // deploy needing a throws clause. That includes ClassNotFoundException from a
        // Class.forName whose class is absent from the context class loader and
        // IllegalArgumentException from a valueOf given an unknown constant name.
        try {
            // java.util.ArrayList
            result[13] = new ArrayList<>(4);

            // Subscriber of the "kogito-tracing-decision" channel
            // io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration
            result[2] = new QuarkusMediatorConfiguration();

            // java.lang.Class[]
            result[1] = new Class[] { Class.forName(
                    "org.eclipse.microprofile.reactive.messaging.Message",
                    true,
                    Thread.currentThread().getContextClassLoader()) };

            ((QuarkusMediatorConfiguration) (result[2])).getIncoming().add("kogito-tracing-decision");
            ((QuarkusMediatorConfiguration) (result[2])).setParameterTypes(((Class[]) (result[1])));
            ((QuarkusMediatorConfiguration) (result[2])).setShape(Shape.valueOf("SUBSCRIBER"));
            ((QuarkusMediatorConfiguration) (result[2])).setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            ((QuarkusMediatorConfiguration) (result[2])).setIngestedPayloadType(Class.forName(
                    "java.lang.String",
                    true,
                    Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) (result[2])).setMethodName("handleMessage");
            ((QuarkusMediatorConfiguration) (result[2])).setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            ((QuarkusMediatorConfiguration) (result[2])).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) (result[2])).setBlocking(false);
            ((QuarkusMediatorConfiguration) (result[2])).setInvokerClass(((Class) Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e",
                    true,
                    Thread.currentThread().getContextClassLoader())));
            ((QuarkusMediatorConfiguration) (result[2])).setBlockingExecutionOrdered(false);
            ((QuarkusMediatorConfiguration) (result[2])).setBeanId("a0c0f1303713ffd281f8a2d8a46c975c029b128d");
            ((QuarkusMediatorConfiguration) (result[2])).setReturnType(Class.forName(
                    "java.util.concurrent.CompletionStage",
                    true,
                    Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) (result[2])).setAcknowledgment(Acknowledgment.Strategy
                    .valueOf("MANUAL"));
            // Slot 3 refers to the same object as slot 2, not a copy; the list below reads slot 3,
            // so a setter called later through either slot changes the listed entry too.
            result[3] = result[2];

            // Subscriber of the "kogito-tracing-model" channel
            // io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration
            result[5] = new QuarkusMediatorConfiguration();

            // java.lang.Class[]
            result[4] = new Class[] { Class.forName(
                    "org.eclipse.microprofile.reactive.messaging.Message",
                    true,
                    Thread.currentThread().getContextClassLoader()) };

            ((QuarkusMediatorConfiguration) (result[5])).getIncoming().add("kogito-tracing-model");
            ((QuarkusMediatorConfiguration) (result[5])).setParameterTypes(((Class[]) (result[4])));
            ((QuarkusMediatorConfiguration) (result[5])).setShape(Shape.valueOf("SUBSCRIBER"));
            ((QuarkusMediatorConfiguration) (result[5])).setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            ((QuarkusMediatorConfiguration) (result[5])).setIngestedPayloadType(Class.forName(
                    "java.lang.String",
                    true,
                    Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) (result[5])).setMethodName("handleMessage");
            ((QuarkusMediatorConfiguration) (result[5])).setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            ((QuarkusMediatorConfiguration) (result[5])).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) (result[5])).setBlocking(false);
            ((QuarkusMediatorConfiguration) (result[5])).setInvokerClass(((Class) Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e",
                    true,
                    Thread.currentThread().getContextClassLoader())));
            ((QuarkusMediatorConfiguration) (result[5])).setBlockingExecutionOrdered(false);
            ((QuarkusMediatorConfiguration) (result[5])).setBeanId("87bc26cca917bdd58e7cd0c6d2287f576076307b");
            ((QuarkusMediatorConfiguration) (result[5])).setReturnType(Class.forName(
                    "java.util.concurrent.CompletionStage",
                    true,
                    Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) (result[5])).setAcknowledgment(Acknowledgment.Strategy
                    .valueOf("MANUAL"));
            // The "kogito-tracing-model" subscriber in slot 5, aliased into slot 6, matches the
            // one above except for its channel, invoker class and bean id. Both take a single
            // Message parameter with String payloads, return CompletionStage and use MANUAL
            // acknowledgment.
            result[6] = result[5];

            // Subscriber of the "trusty-explainability-result" channel
            // io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration
            result[8] = new QuarkusMediatorConfiguration();

            // java.lang.Class[]
            result[7] = new Class[] { Class.forName(
                    "org.eclipse.microprofile.reactive.messaging.Message",
                    true,
                    Thread.currentThread().getContextClassLoader()) };

            ((QuarkusMediatorConfiguration) (result[8])).getIncoming().add("trusty-explainability-result");
            ((QuarkusMediatorConfiguration) (result[8])).setParameterTypes(((Class[]) (result[7])));
            ((QuarkusMediatorConfiguration) (result[8])).setShape(Shape.valueOf("SUBSCRIBER"));
            ((QuarkusMediatorConfiguration) (result[8])).setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            ((QuarkusMediatorConfiguration) (result[8])).setIngestedPayloadType(Class.forName(
                    "java.lang.String",
                    true,
                    Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) (result[8])).setMethodName("handleMessage");
            ((QuarkusMediatorConfiguration) (result[8])).setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            ((QuarkusMediatorConfiguration) (result[8])).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) (result[8])).setBlocking(false);
            ((QuarkusMediatorConfiguration) (result[8])).setInvokerClass(((Class) Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e",
                    true,
                    Thread.currentThread().getContextClassLoader())));
            ((QuarkusMediatorConfiguration) (result[8])).setBlockingExecutionOrdered(false);
            ((QuarkusMediatorConfiguration) (result[8])).setBeanId("821fe9de39832d938f5db20c8694cc5abedf9860");
            ((QuarkusMediatorConfiguration) (result[8])).setReturnType(Class.forName(
                    "java.util.concurrent.CompletionStage",
                    true,
                    Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) (result[8])).setAcknowledgment(Acknowledgment.Strategy
                    .valueOf("MANUAL"));
            // Slot 9 aliases the third subscriber in slot 8, which again differs from the first
            // two only in channel, invoker class and bean id.
            result[9] = result[8];

            // Publisher of the "trusty-explainability-request" channel
            // io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration
            result[11] = new QuarkusMediatorConfiguration();

            // java.lang.Class[]
            result[10] = new Class[0];

            ((QuarkusMediatorConfiguration) (result[11])).setOutgoing("trusty-explainability-request");
            ((QuarkusMediatorConfiguration) (result[11])).setParameterTypes(((Class[]) (result[10])));
            ((QuarkusMediatorConfiguration) (result[11])).setShape(Shape.valueOf("PUBLISHER"));
            ((QuarkusMediatorConfiguration) (result[11])).setProduction(MediatorConfiguration.Production.valueOf("STREAM_OF_PAYLOAD"));
            ((QuarkusMediatorConfiguration) (result[11])).setMethodName("getEventPublisher");
            ((QuarkusMediatorConfiguration) (result[11])).setConsumption(MediatorConfiguration.Consumption.valueOf("NONE"));
            ((QuarkusMediatorConfiguration) (result[11])).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) (result[11])).setBlocking(false);
            ((QuarkusMediatorConfiguration) (result[11])).setInvokerClass(((Class) Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e",
                    true,
                    Thread.currentThread().getContextClassLoader())));
            ((QuarkusMediatorConfiguration) (result[11])).setBlockingExecutionOrdered(false);
            ((QuarkusMediatorConfiguration) (result[11])).setBeanId("5f7226188a0ab485cf6c7173e969c9ecff5f85f3");
            ((QuarkusMediatorConfiguration) (result[11])).setReturnType(Class.forName(
                    "org.reactivestreams.Publisher",
                    true,
                    Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) (result[11])).setAcknowledgment(Acknowledgment.Strategy
                    .valueOf("POST_PROCESSING"));
            // Slot 12 aliases the publisher in slot 11. Unlike the subscribers it has an empty
            // parameter array, sets an outgoing channel instead of adding an incoming one,
            // produces STREAM_OF_PAYLOAD with consumption NONE, returns a Publisher, uses
            // POST_PROCESSING acknowledgment and sets no ingested payload type.
            result[12] = result[11];

            // The list was created with capacity 4, matching the four adds below, so it does not
            // need to grow. It receives the decision, model and explainability-result subscribers
            // and then the publisher, in that order.
            List list = (List) (result[13]);
            list.add((QuarkusMediatorConfiguration) (result[3]));
            list.add((QuarkusMediatorConfiguration) (result[6]));
            list.add((QuarkusMediatorConfiguration) (result[9]));
            list.add((QuarkusMediatorConfiguration) (result[12]));
            // Slot 14 is the same list as slot 13, now holding four entries, and it is the first
            // argument to createContext.
            result[14] = list;

            // The other three createContext arguments are new empty lists. Each is written to two
            // slots (15 and 16, 17 and 18, 19 and 20) in the same aliasing pattern as above, and
            // only the second slot of each pair is passed on.
            result[15] = new ArrayList<>();
            result[16] = (List) (result[15]);
            result[17] = new ArrayList<>();
            result[18] = (List) (result[17]);
            result[19] = new ArrayList<>();
            result[20] = (List) (result[19]);

            // io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder
            result[0] = new SmallRyeReactiveMessagingRecorder();

            // io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext
            context.putValue(
                    "proxykey123",
                    ((SmallRyeReactiveMessagingRecorder) (result[0])).createContext((List) (result[14]),
                            (List) (result[16]),
                            (List) (result[18]),
                            (List) (result[20])));
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends. The original throwable reaches the caller unchanged rather than wrapped
            // in another exception.
            throw sneakyThrow(t);
        }
    }

    /**
     * Casting to the type parameter T is unchecked, which lets a checked exception leave a method
     * whose callers declare none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T erases to Throwable, so the cast does nothing at runtime and t itself is thrown.
        throw (T) t;
    }
}
