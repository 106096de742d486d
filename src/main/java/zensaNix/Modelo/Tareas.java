/*
 * Holds one set of tasks read from JSON with Jackson: lists of configurations and applications, an
 * email configuration, a test type string, and initializer and finalizer objects. Jackson matches
 * the keys "configuraciones", "aplicaciones" and "configuracionEmail" to the annotated fields, and
 * the other keys to the bean property names of the getters and setters.
 */
package zensaNix.Modelo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Tareas {

    @JsonProperty("configuraciones")
    List<Configuracion> configuracionList;

    @JsonProperty("aplicaciones")
    List<Aplicacion> aplicacionList;
    
    @JsonProperty("configuracionEmail")
    ConfiguracionEmail configuracionEmail;
    
    /**
     * With no annotation, the JSON key for this field is the bean name taken from its getter and
     * setter, "tipoDeTest".
     */
    private String tipoDeTest;
    
    private Initializer init;
    
    private Finalizer fin;

    /**
     * Jackson uses this no-argument constructor to create the object before filling it.
     */
    public Tareas() {
    }

    /**
     * The finalizer is not a parameter, so fin stays null until setFin is called.
     */
    public Tareas(List<Configuracion> configuracionList, List<Aplicacion> aplicacionList, Initializer init, String tipoDeTest, ConfiguracionEmail configuracionEmail) {
        this.configuracionList = configuracionList;
        this.aplicacionList = aplicacionList;
        this.init = init;
        this.tipoDeTest = tipoDeTest;
        this.configuracionEmail = configuracionEmail;
    }

    public List<Aplicacion> getAplicacionList() {
        return aplicacionList;
    }

    public void setAplicacionList(List<Aplicacion> aplicacionList) {
        this.aplicacionList = aplicacionList;
    }

    public List<Configuracion> getConfiguracionList() {
        return configuracionList;
    }

    public void setConfiguracionList(List<Configuracion> configuracionList) {
        this.configuracionList = configuracionList;
    }

    public String getTipoDeTest() {
        return tipoDeTest;
    }

    public void setTipoDeTest(String tipoDeTest) {
        this.tipoDeTest = tipoDeTest;
    }

    public ConfiguracionEmail getConfiguracionEmail() {
        return configuracionEmail;
    }

    public void setConfiguracionEmail(ConfiguracionEmail configuracionEmail) {
        this.configuracionEmail = configuracionEmail;
    }

    public Initializer getInit() {
        return init;
    }

    public void setInit(Initializer init) {
        this.init = init;
    }

    public Finalizer getFin() {
        return fin;
    }

    public void setFin(Finalizer fin) {
        this.fin = fin;
    }

    @Override
    public String toString() {
        // Only the two lists are printed; the test type, email configuration, init and fin are
        // left out.
        return "Tareas{" + "configuracionList=" + configuracionList + ", aplicacionList=" + aplicacionList + '}';
    }

}
