package net.weltato;

import com.we.core.db.base.BaseMapper;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.scheduling.annotation.EnableScheduling;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * Starts the web service. Several classes share a simple name in different packages, so beans and
 * mappers are named by their fully qualified class names.
 */
@SpringBootApplication(scanBasePackages = {"net.weltato", "com.we"}, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = {"net.weltato", "com.we"}, markerInterface = BaseMapper.class, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@EnableScheduling
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}
}
