/*
 * Builds the table of security checks for the four interceptor classes' constructors and intercept
 * methods. deploy_0 creates eight checks, two each of roles-allowed, permit-all, authenticated and
 * deny-all, and stores each under its own context key from "proxykey97" to "proxykey104". It then
 * creates a builder under "proxykey106" and registers eight methods against those checks, each
 * identified by class name, method name and parameter type names. Finally it calls create on the
 * builder. Each check instance is used for exactly one method.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        Object[] slots = new Object[11];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Both roles-allowed checks receive a one-element role array, and a separate array is
        // built for each call instead of one being shared.
        slots[1] = new String[] { "" };
        slots[0] = new SecurityCheckRecorder();
        (context).putValue("proxykey97", (((SecurityCheckRecorder) slots[0]).rolesAllowed(((String[]) slots[1]))));
        slots[2] = new String[] { "" };
        (context).putValue("proxykey98", (((SecurityCheckRecorder) slots[0]).rolesAllowed(((String[]) slots[2]))));
        (context).putValue("proxykey99", (((SecurityCheckRecorder) slots[0]).permitAll()));
        (context).putValue("proxykey100", (((SecurityCheckRecorder) slots[0]).permitAll()));
        (context).putValue("proxykey101", (((SecurityCheckRecorder) slots[0]).authenticated()));
        (context).putValue("proxykey102", (((SecurityCheckRecorder) slots[0]).authenticated()));
        (context).putValue("proxykey103", (((SecurityCheckRecorder) slots[0]).denyAll()));
        (context).putValue("proxykey104", (((SecurityCheckRecorder) slots[0]).denyAll()));
        (context).putValue("proxykey106", (((SecurityCheckRecorder) slots[0]).newBuilder()));
        // Constructors are registered under the method name "<init>" with an empty parameter
        // array. Within each pair, the lower-numbered key goes to the constructor and the higher
        // one to intercept.
        slots[3] = new String[] {};
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", ((String[]) slots[3]), ((SecurityCheck) (context).getValue("proxykey101")));
        // Parameter types are given as fully qualified name strings, here the single
        // javax.interceptor.InvocationContext parameter of intercept.
        slots[4] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", ((String[]) slots[4]), ((SecurityCheck) (context).getValue("proxykey102")));
        slots[5] = new String[] {};
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", ((String[]) slots[5]), ((SecurityCheck) (context).getValue("proxykey99")));
        slots[6] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", ((String[]) slots[6]), ((SecurityCheck) (context).getValue("proxykey100")));
        slots[7] = new String[] {};
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", ((String[]) slots[7]), ((SecurityCheck) (context).getValue("proxykey97")));
        slots[8] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", ((String[]) slots[8]), ((SecurityCheck) (context).getValue("proxykey98")));
        // For the deny-all interceptor, intercept is registered before the constructor, which is
        // the reverse of the other three pairs.
        slots[9] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", ((String[]) slots[9]), ((SecurityCheck) (context).getValue("proxykey104")));
        // create runs only after all eight addMethod calls. Each of those calls reads the same
        // builder from "proxykey106", which the earlier newBuilder call put into the context.
        slots[10] = new String[] {};
        ((SecurityCheckRecorder) slots[0]).addMethod(((RuntimeValue) (context).getValue("proxykey106")), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", ((String[]) slots[10]), ((SecurityCheck) (context).getValue("proxykey103")));
        ((SecurityCheckRecorder) slots[0]).create(((RuntimeValue) (context).getValue("proxykey106")));
    }
}
