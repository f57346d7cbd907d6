/*
 * Unit tests for the Pebble pgMessage function, which resolves a message code through a Spring
 * MessageSource in the current thread's locale and fills placeholders from an optional args value.
 * A final test starts a small application context to check that the extension bean exposes the
 * function wired to the auto-configured message source.
 */
package it.dalsatra.framework_starter_cardealer.pebble;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import it.dalsatra.framework_starter_cardealer.configurations.FrameworkConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.MessageSourceAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.StaticMessageSource;

class PgMessageFunctionTest {

    private final StaticMessageSource messageSource = new StaticMessageSource();
    /**
     * The function is built directly on a StaticMessageSource so each test can register its own
     * messages per locale.
     */
    private final PgMessageFunction function = new PgMessageFunction(messageSource);

    @AfterEach
    void resetLocale() {
        // LocaleContextHolder keeps the locale per thread, so resetting it stops one test's locale
        // from leaking into later tests on the same thread.
        LocaleContextHolder.resetLocaleContext();
    }

    /**
     * Builds the argument map as a template call would and always puts the args key, even when it
     * is null, so the no-arguments path is exercised.
     */
    private Object pgMessage(String code, Object args) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("code", code);
        arguments.put("args", args);
        return function.execute(arguments, null, null, 1);
    }

    @Test
    void argsFillThePlaceholders() {
        LocaleContextHolder.setLocale(Locale.ENGLISH);
        // The pattern follows MessageFormat rules, where a doubled apostrophe turns into one
        // literal quote after formatting.
        messageSource.addMessage("car", Locale.ENGLISH, "{0} {1} ''{0}''");
        assertEquals("Fiat Panda 'Fiat'", pgMessage("car", List.of("Fiat", "Panda")));
        // A single non-list value fills only {0} and leaves {1} untouched. With null args the
        // pattern comes back unformatted, with its quotes still doubled.
        assertEquals("Fiat {1} 'Fiat'", pgMessage("car", "Fiat"));
        assertEquals("{0} {1} ''{0}''", pgMessage("car", null));
    }

    @Test
    void nullOrMissingCodeDoesNotFail() {
        // A null code yields an empty string, while an unknown code returns the code itself
        // instead of throwing.
        assertEquals("", pgMessage(null, List.of("x")));
        assertEquals("no.such.code", pgMessage("no.such.code", List.of("x")));
    }

    @Test
    void messageFollowsTheThreadLocale() {
        messageSource.addMessage("hello", Locale.ITALIAN, "Ciao");
        messageSource.addMessage("hello", Locale.ENGLISH, "Hello");
        LocaleContextHolder.setLocale(Locale.ITALIAN);
        assertEquals("Ciao", pgMessage("hello", null));
        LocaleContextHolder.setLocale(Locale.ENGLISH);
        assertEquals("Hello", pgMessage("hello", null));
    }

    @Test
    void extensionUsesTheAutoConfiguredMessageSourceWhenTheApplicationImportsTheFramework() {
        // The context holds only FrameworkConfiguration plus MessageSourceAutoConfiguration, so
        // "example.title" must resolve through the message source that Spring Boot
        // auto-configures.
        new ApplicationContextRunner()
                .withUserConfiguration(FrameworkConfiguration.class)
                .withConfiguration(AutoConfigurations.of(MessageSourceAutoConfiguration.class))
                .run(context -> {
                    assertThat(context).hasSingleBean(PgMessagePebbleExtension.class);
                    assertEquals("Cardealer starter", context.getBean(PgMessagePebbleExtension.class)
                            .getFunctions().get("pgMessage")
                            .execute(Map.of("code", "example.title"), null, null, 1));
                });
    }
}
