package it.dalsatra.framework_starter_cardealer.configurations;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Configurazione del framework per abilitare la scansione dei componenti.
 *
 * <p>Questa classe abilita la scansione di tutti i componenti (controller, servizi,
 * configurazioni, interceptor, ecc.) nel package {@code it.dalsatra.framework_starter_cardealer}
 * e nei suoi sotto-package, permettendo a Spring Boot di rilevare automaticamente
 * tutti i bean definiti nel framework.</p>
 *
 * @see org.springframework.context.annotation.ComponentScan
 * @see org.springframework.context.annotation.Configuration
 */
@Configuration
@ComponentScan(basePackages = "it.dalsatra.framework_starter_cardealer")
public class FrameworkConfiguration {
}
