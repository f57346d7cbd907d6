/*
 * Registers a single Pebble function, pgMessage, which PgMessageFunction implements using the
 * injected MessageSource. The class is exposed as a Spring bean.
 */
package it.dalsatra.framework_starter_cardealer.pebble;

import io.pebbletemplates.pebble.extension.AbstractExtension;
import io.pebbletemplates.pebble.extension.Function;

import java.util.Map;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;

/**
 * Registra la funzione Pebble globale {@code pgMessage(code, args)}.
 * Uso nei template:
 *   {{ pgMessage('pg.title') }}
 *   {{ pgMessage('Service.SupId', [tipoSottoscrizioneId]) }}
 */
@Component
public class PgMessagePebbleExtension extends AbstractExtension {

    private final MessageSource messageSource;

    public PgMessagePebbleExtension(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public Map<String, Function> getFunctions() {
        // Each call builds a new PgMessageFunction around the same MessageSource. Map.of returns
        // an immutable map, so callers cannot add functions to it.
        return Map.of("pgMessage", new PgMessageFunction(messageSource));
    }
}
